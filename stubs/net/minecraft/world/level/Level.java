// Stand-in for Minecraft + Forge (the host, not rebuilt): a world, on the client or the server side.
package net.minecraft.world.level;

public class Level {
    public final boolean f_46443_;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }
}
