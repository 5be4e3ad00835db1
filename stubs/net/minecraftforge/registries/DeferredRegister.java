// Stand-in for Minecraft + Forge (the host, not rebuilt): entries made and registered when the mod
// bus posts the registration event.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Queues named suppliers; each RegisterEvent builds every entry into its RegistryObject and the
 * map.
 */
public class DeferredRegister<T> {
    private final Map<ResourceLocation, T> registry;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Map<ResourceLocation, T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(Map<ResourceLocation, T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        // Duplicate names pass here, unlike Forge, which throws.
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put((RegistryObject<T>) object, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        bus.addListener((RegisterEvent event) -> entries.forEach((object, supplier) -> {
            object.value = supplier.get();
            registry.put(object.getId(), object.value);
        }));
    }
}
