// Stand-in for Minecraft + Forge (the host, not rebuilt): draws a frame; here it records each
// texture and string drawn. A texture must be on the classpath at assets/<namespace>/<path>.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Text(String text, int x, int y, int color) {
    }

    public final List<String> textures = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        String path = "assets/" + texture.namespace() + "/" + texture.path();
        if (GuiGraphics.class.getClassLoader().getResource(path) == null) {
            throw new IllegalStateException("Missing texture " + path);
        }
        textures.add(texture + " at " + x + "," + y);
    }

    public void m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        texts.add(new Text(text, x, y, color));
    }
}
