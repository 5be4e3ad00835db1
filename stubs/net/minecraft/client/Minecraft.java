// Stand-in for Minecraft + Forge (the host, not rebuilt): the client, its player and its open screen.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public static final int WIDTH = 480, HEIGHT = 270;

    public LocalPlayer f_91074_;
    public Screen screen;
    private final Font font = new Font();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(font, WIDTH, HEIGHT);
        }
    }
}
