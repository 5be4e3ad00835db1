// Stand-in for Minecraft + Forge (the host, not rebuilt): an item type.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item {
    private final int maxStackSize;
    private IClientItemExtensions renderProperties;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        // As Forge does on the client once the item is made.
        initializeClient(extensions -> renderProperties = extensions);
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    /**
     * This always passes with the held stack, while Minecraft's Item.use first starts eating when
     * the item is edible.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>("PASS", player.m_21120_(hand));
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    public static class Properties {
        private int maxStackSize = 64;

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
