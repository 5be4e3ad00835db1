/*
 * Supplies a custom item renderer through IClientItemExtensions. getRenderProperties returns an
 * extension whose getCustomRenderer builds a new DraleViaItemRenderer, and that renderer overrides
 * m_108829_ with a body that uses none of its arguments.
 */
package com.dralevia.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class DraleViaItemRenderer extends BlockEntityWithoutLevelRenderer {
    public DraleViaItemRenderer() {
        // Both constructor arguments are null, and m_108829_ below uses neither.
        super(null, null);
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType,
                            PoseStack poseStack, MultiBufferSource buffer,
                            int packedLight, int packedOverlay) {
    }

    public static IClientItemExtensions getRenderProperties() {
        return new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // No instance is cached, so each call returns a fresh renderer.
                return new DraleViaItemRenderer();
            }
        };
    }
}
