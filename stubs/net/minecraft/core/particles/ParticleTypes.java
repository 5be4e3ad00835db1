// Stand-in for Minecraft + Forge (the host, not rebuilt): the particles the mod spawns.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("smoke");
}
