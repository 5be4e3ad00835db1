/*
 * On the client, just before each player is rendered, emits a ring of particles around any player
 * whose stage, read from that player's demonic capability, is past HUMAN with a positive aura
 * intensity.
 */
package com.dralevia.client;

import com.dralevia.DraleViaMod;
import com.dralevia.capability.DemonicCapabilityProvider;
import com.dralevia.capability.IDemonicCapability;
import com.dralevia.progression.DemonicStage;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = DraleViaMod.MODID, value = Dist.CLIENT)
public class DemonicAuraRenderer {

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Pre event) {
        Player player = event.getEntity();

        // A player without the capability is skipped by ifPresent and gets no particles.
        player.getCapability(DemonicCapabilityProvider.DEMONIC_CAPABILITY).ifPresent((IDemonicCapability cap) -> {
            DemonicStage stage = cap.getStage();
            if (stage == DemonicStage.HUMAN) return;

            float intensity = stage.getAuraIntensity();
            if (intensity <= 0.0f) return;

            // Smoke in a ring around the player: more the stronger the aura, and at least one.
            int count = Math.max(1, Math.round(intensity * 10));
            for (int i = 0; i < count; i++) {
                // The particles are spaced evenly by angle. With 4, they sit at 0, 90, 180 and 270
                // degrees, 0.6 blocks out and 1.0 above the player's position, each with zero
                // velocity.
                double angle = 2.0 * Math.PI * i / count;
                player.m_9236_().m_7106_(ParticleTypes.f_123762_,
                    player.m_20185_() + Math.cos(angle) * 0.6, player.m_20186_() + 1.0, player.m_20189_() + Math.sin(angle) * 0.6,
                    0.0, 0.0, 0.0);
            }
        });
    }
}
