/*
 * Creates the mod's SimpleChannel, named main under DraleViaMod.MODID, with protocol version "1".
 * It accepts a peer on either side only when that peer's version string equals "1". register adds
 * the capability sync packet to the channel.
 */
package com.dralevia.network;

import com.dralevia.DraleViaMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class DraleViaNetwork {
    
    private static final String PROTOCOL_VERSION = "1";
    
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(DraleViaMod.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );
    
    /**
     * Ids start at 0 and rise by one per registration, so the sync packet gets 0. Client and
     * server must register in the same order for the ids to agree.
     */
    private static int packetId = 0;
    
    public static void register() {
        INSTANCE.registerMessage(
                packetId++,
                SyncDemonicCapabilityPacket.class,
                SyncDemonicCapabilityPacket::encode,
                SyncDemonicCapabilityPacket::decode,
                SyncDemonicCapabilityPacket::handle
        );
    }
}
