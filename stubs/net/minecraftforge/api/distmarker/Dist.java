// Stand-in for Minecraft + Forge (the host, not rebuilt): the physical side.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
