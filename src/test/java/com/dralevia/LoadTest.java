/*
 * Checks what Main.load leaves registered. The demonic book must stack to one and appear in
 * exactly one creative tab. The demonic capability must attach to players but not to villagers,
 * and a sync packet must be sendable to a player without throwing.
 */
package com.dralevia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dralevia.capability.DemonicCapabilityProvider;
import com.dralevia.network.DraleViaNetwork;
import com.dralevia.network.SyncDemonicCapabilityPacket;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void loadRegistersTheBookTheSyncMessageAndThePlayerCapability() {
        // load returns at once if another test in the same JVM already ran it, so the registries
        // may already be filled.
        Main.load();

        Item book = ForgeRegistries.ITEMS.get(new ResourceLocation("dralevia", "demonic_book"));
        assertEquals(1, book.getMaxStackSize());
        for (ResourceLocation tab : CreativeModeTabs.ALL) {
            BuildCreativeModeTabContentsEvent event = FMLJavaModLoadingContext.get().getModEventBus()
                .post(new BuildCreativeModeTabContentsEvent(tab));
            // Posts the tab-building event for every tab and expects the book only in f_256869_.
            assertEquals(tab == CreativeModeTabs.f_256869_, event.items.contains(book), tab.toString());
        }

        ServerPlayer player = new ServerPlayer(new Level(false));
        assertTrue(player.getCapability(DemonicCapabilityProvider.DEMONIC_CAPABILITY).isPresent());
        assertFalse(new Villager(new Level(false)).getCapability(DemonicCapabilityProvider.DEMONIC_CAPABILITY).isPresent());
        // Sending a packet with an empty tag only has to complete without an exception; nothing
        // about its delivery is checked here.
        DraleViaNetwork.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new SyncDemonicCapabilityPacket(new CompoundTag()));
    }
}
