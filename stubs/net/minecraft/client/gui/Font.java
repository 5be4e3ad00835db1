// Stand-in for Minecraft + Forge (the host, not rebuilt): the text font.
package net.minecraft.client.gui;

public class Font {
}
