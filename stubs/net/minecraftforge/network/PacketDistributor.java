// Stand-in for Minecraft + Forge (the host, not rebuilt): where a packet goes; here to the one client.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor {
    public static final PacketDistributor PLAYER = new PacketDistributor();

    public PacketTarget with(Supplier<ServerPlayer> player) {
        return new PacketTarget(player);
    }

    public record PacketTarget(Supplier<ServerPlayer> player) {
    }
}
