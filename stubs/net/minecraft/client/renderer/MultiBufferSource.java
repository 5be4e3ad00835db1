// Stand-in for Minecraft + Forge (the host, not rebuilt): the render buffers, named by the item renderer.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
