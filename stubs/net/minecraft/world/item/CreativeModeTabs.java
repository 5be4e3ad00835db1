// Stand-in for Minecraft + Forge (the host, not rebuilt): some of the creative tabs, by key.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceLocation BUILDING_BLOCKS = new ResourceLocation("minecraft", "building_blocks");
    public static final ResourceLocation f_256869_ = new ResourceLocation("minecraft", "tools_and_utilities");
    public static final ResourceLocation COMBAT = new ResourceLocation("minecraft", "combat");
    public static final List<ResourceLocation> ALL = List.of(BUILDING_BLOCKS, f_256869_, COMBAT);
}
