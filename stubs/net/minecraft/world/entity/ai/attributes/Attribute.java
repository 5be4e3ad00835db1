// Stand-in for Minecraft + Forge (the host, not rebuilt): an entity attribute and a player's base value of it.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
}
