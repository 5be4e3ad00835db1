// Stand-in for Minecraft + Forge (the host, not rebuilt): a kind of particle.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) {
}
