/*
 * Handles use of the item. m_7203_ takes the stack from the used hand and, depending on
 * level.f_46443_, either sends the player's demonic capability as NBT to that same player in a
 * SyncDemonicCapabilityPacket or opens DraleViaScreen. initializeClient supplies
 * DraleViaItemRenderer's render properties.
 */
package com.dralevia.item;

import com.dralevia.capability.DemonicCapabilityProvider;
import com.dralevia.client.DraleViaItemRenderer;
import com.dralevia.client.DraleViaScreen;
import com.dralevia.network.DraleViaNetwork;
import com.dralevia.network.SyncDemonicCapabilityPacket;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.network.PacketDistributor;

public class DraleViaItem extends Item {
    
    public DraleViaItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        
        // The two tests on level.f_46443_ exclude each other, so one call either sends the packet
        // or opens the screen, never both. If the player has no capability attached, ifPresent
        // skips the send.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            // Sync capability to client when book is used
            player.getCapability(DemonicCapabilityProvider.DEMONIC_CAPABILITY).ifPresent(cap -> {
                DraleViaNetwork.INSTANCE.send(
                    PacketDistributor.PLAYER.with(() -> serverPlayer),
                    new SyncDemonicCapabilityPacket(cap.serializeNBT())
                );
            });
        }
        
        if (level.f_46443_) {
            // Open the demonic book screen on client side
            openBookScreen(player, stack);
        }
        
        // The same stack is handed back unchanged, whichever branch ran.
        return InteractionResultHolder.m_19090_(stack);
    }

    @OnlyIn(Dist.CLIENT)
    private void openBookScreen(Player player, ItemStack stack) {
        DraleViaScreen.open(player, stack);
    }
    
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(DraleViaItemRenderer.getRenderProperties());
    }
}
