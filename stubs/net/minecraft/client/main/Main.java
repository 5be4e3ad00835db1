// Stand-in for Minecraft + Forge (the host, not rebuilt): the game's start. It loads the mod as
// Forge does, as a client with its integrated server, and prints what was loaded.
package net.minecraft.client.main;

import com.dralevia.DraleViaMod;
import com.dralevia.client.DemonicAuraRenderer;
import com.dralevia.events.DemonicEvents;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
    private static boolean loaded;

    public static void main(String[] args) {
        load();
    }

    /** Loads the mod, once per JVM as in the game. */
    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        new DraleViaMod();
        for (Class<?> subscriber : List.of(DemonicEvents.class, DemonicAuraRenderer.class)) {
            Mod.EventBusSubscriber target = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (List.of(target.value()).contains(Dist.CLIENT)) {
                (target.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        ForgeRegistries.ITEMS.forEach((id, item) -> System.out.println("item " + id + ", stack size " + item.getMaxStackSize()));
        for (ResourceLocation tab : CreativeModeTabs.ALL) {
            BuildCreativeModeTabContentsEvent event = modBus.post(new BuildCreativeModeTabContentsEvent(tab));
            System.out.println("tab " + tab + ": " + ForgeRegistries.ITEMS.keySet().stream()
                .filter(id -> event.items.contains(ForgeRegistries.ITEMS.get(id)))
                .map(ResourceLocation::toString).collect(Collectors.joining(", ")));
        }
    }
}
