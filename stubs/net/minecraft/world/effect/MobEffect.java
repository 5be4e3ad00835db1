// Stand-in for Minecraft + Forge (the host, not rebuilt): a kind of status effect.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
