// Stand-in for Minecraft + Forge (the host, not rebuilt): a stack of one item.
package net.minecraft.world.item;

public record ItemStack(Item item) {
}
