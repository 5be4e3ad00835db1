// Stand-in for Minecraft + Forge (the host, not rebuilt): the render pose, named by the item renderer.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
