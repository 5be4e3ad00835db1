package com.dralevia.network;

import com.dralevia.capability.DemonicCapabilityProvider;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries the whole capability as one NBT tag. The receiver overwrites its copy through
 * deserializeNBT instead of merging.
 */
public class SyncDemonicCapabilityPacket {
    
    private final CompoundTag nbt;
    
    public SyncDemonicCapabilityPacket(CompoundTag nbt) {
        this.nbt = nbt;
    }
    
    public static void encode(SyncDemonicCapabilityPacket msg, FriendlyByteBuf buffer) {
        buffer.m_130079_(msg.nbt);
    }
    
    public static SyncDemonicCapabilityPacket decode(FriendlyByteBuf buffer) {
        return new SyncDemonicCapabilityPacket(buffer.m_130260_());
    }
    
    public static void handle(SyncDemonicCapabilityPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // Enqueued so deserializeNBT runs on the main thread rather than the network thread. The
        // packet is marked handled at once, before that work runs.
        // Only a packet travelling to the client is applied; one sent to the server is dropped, so
        // the server never loads the client classes.
        if (ctx.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT) {
            ctx.get().enqueueWork(() -> {
                Player player = Minecraft.m_91087_().f_91074_;
                // With no local player yet, the data is dropped and not retried.
                if (player != null) {
                    player.getCapability(DemonicCapabilityProvider.DEMONIC_CAPABILITY).ifPresent(cap -> {
                        cap.deserializeNBT(msg.nbt);
                    });
                }
            });
        }
        ctx.get().setPacketHandled(true);
    }
}
