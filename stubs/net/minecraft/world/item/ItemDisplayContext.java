// Stand-in for Minecraft + Forge (the host, not rebuilt): where an item is drawn, named by the item renderer.
package net.minecraft.world.item;

public enum ItemDisplayContext {
}
