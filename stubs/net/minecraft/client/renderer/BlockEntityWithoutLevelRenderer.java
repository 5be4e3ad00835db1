// Stand-in for Minecraft + Forge (the host, not rebuilt): the custom item renderer base.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class BlockEntityWithoutLevelRenderer {
    public BlockEntityWithoutLevelRenderer(Object dispatcher, Object models) {
    }

    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack,
                          MultiBufferSource buffer, int packedLight, int packedOverlay) {
    }
}
