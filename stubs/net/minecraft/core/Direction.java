// Stand-in for Minecraft + Forge (the host, not rebuilt): the side a capability is asked from.
package net.minecraft.core;

public enum Direction {
}
