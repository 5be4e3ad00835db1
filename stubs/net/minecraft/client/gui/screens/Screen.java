// Stand-in for Minecraft + Forge (the host, not rebuilt): a GUI screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Screen {
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;

    protected Screen(Component title) {
    }

    /** Called as the client opens the screen. */
    public void init(Font font, int width, int height) {
        this.f_96547_ = font;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_280273_(GuiGraphics guiGraphics) {
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
    }

    public boolean m_7043_() {
        return true;
    }
}
