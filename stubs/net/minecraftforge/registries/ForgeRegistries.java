// Stand-in for Minecraft + Forge (the host, not rebuilt): the game's registries, here plain maps by id.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final Map<ResourceLocation, Item> ITEMS = new LinkedHashMap<>();
}
