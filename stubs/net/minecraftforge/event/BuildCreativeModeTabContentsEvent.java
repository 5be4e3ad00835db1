// Stand-in for Minecraft + Forge (the host, not rebuilt): asks the mods for one creative tab's items.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class BuildCreativeModeTabContentsEvent {
    private final ResourceLocation tabKey;
    public final List<Item> items = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceLocation tabKey) {
        this.tabKey = tabKey;
    }

    public ResourceLocation getTabKey() {
        return tabKey;
    }

    public void accept(Supplier<? extends Item> item) {
        items.add(item.get());
    }
}
