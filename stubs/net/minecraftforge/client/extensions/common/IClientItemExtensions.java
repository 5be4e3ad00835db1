// Stand-in for Minecraft + Forge (the host, not rebuilt): an item's client render properties.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return null;
    }
}
