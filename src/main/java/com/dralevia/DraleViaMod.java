/*
 * Bootstraps the mod. The constructor attaches the item deferred register and four listeners to
 * the mod event bus, then registers the instance on the Forge bus. Mod loading then drives the
 * rest in turn: capability registration, common setup that registers networking, client setup that
 * registers the screen, and tab building that adds the book. DEMONIC_BOOK only resolves once the
 * deferred register has fired on the mod bus, so it must not be read before registry events.
 */
package com.dralevia;

import com.dralevia.capability.IDemonicCapability;
import com.dralevia.client.DraleViaScreen;
import com.dralevia.item.DraleViaItem;
import com.dralevia.network.DraleViaNetwork;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(DraleViaMod.MODID)
public class DraleViaMod {
    /**
     * Also the namespace for the item id and for the screen's texture paths.
     */
    public static final String MODID = "dralevia";

    // Registry for items
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    // Register the Demonic Book item
    public static final RegistryObject<Item> DEMONIC_BOOK =
        ITEMS.register("demonic_book", () -> new DraleViaItem(new Item.Properties().m_41487_(1)));

    public DraleViaMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register items
        ITEMS.register(modEventBus);

        // Register lifecycle event listeners
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);
        modEventBus.addListener(this::registerCapabilities);

        // Creative tab
        modEventBus.addListener(this::addCreative);

        // Register to Forge event bus
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers network registration to the main thread after the parallel setup
        // phase.
        event.enqueueWork(() -> {
            DraleViaNetwork.register();
        });
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            DraleViaScreen.register();
        });
    }

    private void registerCapabilities(final RegisterCapabilitiesEvent event) {
        // Registering the interface type is what lets Forge fill
        // DemonicCapabilityProvider.DEMONIC_CAPABILITY.
        event.register(IDemonicCapability.class);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Tab keys are compared by reference, and the book is added to this one tab only.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(DEMONIC_BOOK);
        }
    }
}
