// Stand-in for Minecraft + Forge (the host, not rebuilt): a world, on the client or the server
// side. It keeps each particle spawned in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.SimpleParticleType;

public class Level {
    public final boolean f_46443_;
    public final List<SimpleParticleType> particles = new ArrayList<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public void m_7106_(SimpleParticleType type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(type);
    }
}
