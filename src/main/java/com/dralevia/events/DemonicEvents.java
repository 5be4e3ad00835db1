/*
 * Drives a demonic progression through Forge event handlers that share one per-player capability.
 * The capability is attached to each Player, copied when a player entity is replaced, and advanced
 * when its owner kills a Player or Villager. Each change is pushed to the owning client as a full
 * NBT snapshot in a SyncDemonicCapabilityPacket. The stored stage drives two kinds of bonus:
 * attribute modifiers set by applyStageBuffs on login, copy and stage change, and short status
 * effects that applyPotionEffects renews on each player tick. Both compare DemonicStage ordinals,
 * so the enum's declaration order sets the thresholds.
 */
package com.dralevia.events;

import com.dralevia.DraleViaMod;
import com.dralevia.capability.DemonicCapabilityProvider;
import com.dralevia.network.DraleViaNetwork;
import com.dralevia.network.SyncDemonicCapabilityPacket;
import com.dralevia.progression.DemonicStage;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Stateless holder of static handlers, registered on the Forge bus for this mod's id; the only
 * shared state is the capability on each player and the attribute modifiers keyed by the UUIDs
 * below.
 */
@Mod.EventBusSubscriber(modid = DraleViaMod.MODID)
public class DemonicEvents {
    
    // UUIDs pour les modificateurs d'attributs des démons
    private static final UUID HEALTH_MODIFIER_UUID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");
    /**
     * Each UUID must stay distinct and unchanged: applyStageBuffs removes the previous modifier by
     * this exact UUID, so a modifier added under an older value would never be removed here and
     * would stack.
     */
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("b2c3d4e5-f6a7-8901-bcde-f12345678901");
    private static final UUID ATTACK_SPEED_UUID = UUID.fromString("c3d4e5f6-a7b8-9012-cdef-123456789012");
    private static final UUID MOVEMENT_SPEED_UUID = UUID.fromString("d4e5f6a7-b8c9-0123-def0-234567890123");
    private static final UUID KNOCKBACK_RESISTANCE_UUID = UUID.fromString("e5f6a7b8-c9d0-1234-ef01-345678901234");
    private static final UUID ARMOR_UUID = UUID.fromString("f6a7b8c9-d0e1-2345-f012-456789012345");

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only Player entities get the capability, so a getCapability lookup on any other entity
        // is empty and every ifPresent below is skipped for it.
        if (event.getObject() instanceof Player) {
            event.addCapability(
                new ResourceLocation(DraleViaMod.MODID, "demonic"),
                new DemonicCapabilityProvider()
            );
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Copies on death, or when the original's m_9236_() differs from the new entity's; any
        // other clone keeps the new entity's default capability data.
        if (event.isWasDeath() || event.getOriginal().m_9236_() != event.getEntity().m_9236_()) {
            // The original was removed, which closed its capabilities: they are opened for the copy
            // and closed again after it.
            event.getOriginal().reviveCaps();
            // Copier les données de la capability
            event.getOriginal().getCapability(DemonicCapabilityProvider.DEMONIC_CAPABILITY).ifPresent(oldCap -> {
                event.getEntity().getCapability(DemonicCapabilityProvider.DEMONIC_CAPABILITY).ifPresent(newCap -> {
                    // Full copy through an NBT round trip, so every field the capability
                    // serializes carries over, not just the stage.
                    newCap.deserializeNBT(oldCap.serializeNBT());
                    
                    // Réappliquer les buffs après respawn (serveur uniquement)
                    if (!event.getEntity().m_9236_().f_46443_) {
                        // The new entity starts without this class's modifiers, so they are
                        // rebuilt from the copied stage; when the copied stage changes the
                        // max-health result, health is filled to the new maximum.
                        applyStageBuffs(event.getEntity(), newCap.getStage());
                        
                        // Synchroniser vers le client
                        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
                            DraleViaNetwork.INSTANCE.send(
                                PacketDistributor.PLAYER.with(() -> serverPlayer),
                                new SyncDemonicCapabilityPacket(newCap.serializeNBT())
                            );
                        }
                    }
                });
            });
            // Runs after both lambdas have returned, so the copy is already finished when the
            // original's capabilities are closed again.
            event.getOriginal().invalidateCaps();
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Only a Player source counts, and only when the killer's m_9236_().f_46443_ is false; any
        // other death is ignored.
        if (event.getSource().m_7639_() instanceof Player killer && !killer.m_9236_().f_46443_) {
            LivingEntity victim = event.getEntity();
            
            // Vérifier si c'est un joueur ou un villageois
            boolean isPlayer = victim instanceof Player;
            boolean isVillager = victim instanceof Villager;
            
            if (isPlayer || isVillager) {
                // A killer without the capability earns nothing, and the sacrifice is recorded
                // before anything is synced or announced.
                killer.getCapability(DemonicCapabilityProvider.DEMONIC_CAPABILITY).ifPresent(cap -> {
                    // Mémoriser le stade avant le sacrifice
                    DemonicStage oldStage = cap.getStage();
                    
                    // Ajouter un sacrifice
                    cap.addSacrifice(isPlayer);
                    
                    // Read after addSacrifice, so comparing it with oldStage shows whether this
                    // single kill moved the stage.
                    DemonicStage newStage = cap.getStage();
                    int newSacrifices = cap.getSacrifices();
                    
                    // Synchroniser vers le client
                    if (killer instanceof ServerPlayer serverPlayer) {
                        // The client receives the whole updated snapshot before any chat message
                        // is sent.
                        DraleViaNetwork.INSTANCE.send(
                            PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new SyncDemonicCapabilityPacket(cap.serializeNBT())
                        );
                    }
                    
                    // Vérifier si un nouveau chapitre a été débloqué (même sans changement de stade)
                    boolean pageUnlocked = false;
                    // Scans pages 0 to 9 and stops at the first page not marked unlocked whose
                    // requirement is met; for example, if page 3 needs 5 sacrifices, is not marked
                    // unlocked, and the count is now 5, the flag is set.
                    for (int i = 0; i < 10; i++) {
                        if (!cap.isPageUnlocked(i) && newSacrifices >= cap.getRequiredSacrificesForPage(i)) {
                            pageUnlocked = true;
                            break;
                        }
                    }
                    
                    // Notification si évolution de stade
                    if (newStage != oldStage) {
                        // Stage changes are the only trigger for new attribute modifiers after a
                        // kill; kills that leave the stage unchanged leave the attributes alone.
                        applyStageBuffs(killer, newStage);
                        
                        // A stage change takes priority, so when a kill both changes the stage and
                        // meets a page requirement only this message is sent.
                        killer.m_213846_(Component.m_237113_(
                            "§4[Demonic Book] §cYou have ascended to: §6" + newStage.getDisplayName() + "!"));
                    }
                    // Notification si déblocage de chapitre (sans changement de stade)
                    else if (pageUnlocked) {
                        killer.m_213846_(Component.m_237113_("§4[Demonic Book] §cA new page has been unlocked!"));
                    }
                });
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick in the END phase and only under the same f_46443_ check as the other
        // handlers, so effects are issued once per tick on one side.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().f_46443_) {
            Player player = event.player;
            player.getCapability(DemonicCapabilityProvider.DEMONIC_CAPABILITY).ifPresent(cap -> {
                DemonicStage stage = cap.getStage();
                applyPotionEffects(player, stage);
            });
        }
    }

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // Requires a ServerPlayer because the sync packet is addressed to that player's
        // connection.
        if (!event.getEntity().m_9236_().f_46443_ && event.getEntity() instanceof ServerPlayer serverPlayer) {
            event.getEntity().getCapability(DemonicCapabilityProvider.DEMONIC_CAPABILITY).ifPresent(cap -> {
                // Logging in with an unchanged stage leaves max health the same, so only the
                // modifiers are refreshed and health is not filled.
                applyStageBuffs(event.getEntity(), cap.getStage());
                
                // Synchroniser les données vers le client
                DraleViaNetwork.INSTANCE.send(
                    PacketDistributor.PLAYER.with(() -> serverPlayer),
                    new SyncDemonicCapabilityPacket(cap.serializeNBT())
                );
            });
        }
    }

    /**
     * Applique les buffs permanents basés sur le stade démoniaque
     * Utilise les modificateurs d'attributs Minecraft
     */
    public static void applyStageBuffs(Player player, DemonicStage stage) {
        // Captured before any modifier is swapped, so the comparison at the end sees whether this
        // call changed the result.
        float oldMaxHealth = player.m_21233_();
        // Récupérer les instances d'attributs
        AttributeInstance healthAttr = player.m_21051_(Attributes.f_22276_); // MAX_HEALTH
        AttributeInstance attackDamageAttr = player.m_21051_(Attributes.f_22281_); // ATTACK_DAMAGE
        AttributeInstance attackSpeedAttr = player.m_21051_(Attributes.f_22283_); // ATTACK_SPEED
        AttributeInstance movementSpeedAttr = player.m_21051_(Attributes.f_22279_); // MOVEMENT_SPEED
        AttributeInstance knockbackResistanceAttr = player.m_21051_(Attributes.f_22278_); // KNOCKBACK_RESISTANCE
        AttributeInstance armorAttr = player.m_21051_(Attributes.f_22284_); // ARMOR
        
        // Remplacer les anciens modificateurs par ceux du stade
        if (healthAttr != null) {
            // Removing by the fixed UUID before adding keeps exactly one modifier per attribute,
            // so repeated calls replace rather than stack.
            healthAttr.m_22120_(HEALTH_MODIFIER_UUID);
            // Added as an offset from 20: a stage whose getMaxHealth() is 40 gives a +20 modifier,
            // and one returning 20 gives +0.
            healthAttr.m_22125_(new AttributeModifier(HEALTH_MODIFIER_UUID, "demonic_health", 
                stage.getMaxHealth() - 20.0f, AttributeModifier.Operation.ADDITION));
        }
        
        // Each attribute missing from the player, giving a null instance, is skipped on its own
        // without affecting the others.
        if (attackDamageAttr != null) {
            attackDamageAttr.m_22120_(ATTACK_DAMAGE_UUID);
            attackDamageAttr.m_22125_(new AttributeModifier(ATTACK_DAMAGE_UUID, "demonic_attack_damage", 
                stage.getAttackDamage(), AttributeModifier.Operation.ADDITION));
        }
        
        if (attackSpeedAttr != null) {
            attackSpeedAttr.m_22120_(ATTACK_SPEED_UUID);
            attackSpeedAttr.m_22125_(new AttributeModifier(ATTACK_SPEED_UUID, "demonic_attack_speed", 
                stage.getAttackSpeed(), AttributeModifier.Operation.ADDITION));
        }
        
        if (movementSpeedAttr != null) {
            movementSpeedAttr.m_22120_(MOVEMENT_SPEED_UUID);
            movementSpeedAttr.m_22125_(new AttributeModifier(MOVEMENT_SPEED_UUID, "demonic_movement_speed", 
                stage.getMovementSpeed(), AttributeModifier.Operation.ADDITION));
        }
        
        if (knockbackResistanceAttr != null) {
            knockbackResistanceAttr.m_22120_(KNOCKBACK_RESISTANCE_UUID);
            knockbackResistanceAttr.m_22125_(new AttributeModifier(KNOCKBACK_RESISTANCE_UUID, "demonic_knockback_resistance", 
                stage.getKnockbackResistance(), AttributeModifier.Operation.ADDITION));
        }
        
        if (armorAttr != null) {
            armorAttr.m_22120_(ARMOR_UUID);
            armorAttr.m_22125_(new AttributeModifier(ARMOR_UUID, "demonic_armor", 
                stage.getArmor(), AttributeModifier.Operation.ADDITION));
        }
        
        // Quand la santé maximale change, remplir la santé jusqu'au nouveau maximum ; réappliquer
        // le même stade (connexion, voyage) ne soigne pas
        if (player.m_21233_() != oldMaxHealth) {
            player.m_21153_(player.m_21233_());
        }
    }

    /**
     * Applique les effets de potion basés sur le stade démoniaque
     */
    private static void applyPotionEffects(Player player, DemonicStage stage) {
        // Régénération passive
        if (stage.hasRegeneration()) {
            int regenLevel;
            int regenDuration;
            
            // The first matching branch wins: a stage at or past DEMON_SOLDIER gets amplifier 1
            // for 200 ticks, otherwise at or past TRUE_DEMON amplifier 0 for 400 ticks, otherwise
            // amplifier 0 for 600 ticks.
            if (stage.ordinal() >= DemonicStage.DEMON_SOLDIER.ordinal()) {
                // Régénération II
                regenLevel = 1;
                regenDuration = 200;
            } else if (stage.ordinal() >= DemonicStage.TRUE_DEMON.ordinal()) {
                // Régénération I, durée moyenne
                regenLevel = 0;
                regenDuration = 400;
            } else {
                // Régénération I, durée longue
                regenLevel = 0;
                regenDuration = 600;
            }
            
            // Ne réappliquer que lorsque l'effet a expiré
            if (!player.m_21023_(MobEffects.f_19605_)) {
                // The last two arguments are ambient true and visible false.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, regenDuration, regenLevel, true, false));
            }
        }
        
        // Saturation magique - restaure la faim constamment
        if (stage.hasSaturation()) {
            // Food and saturation are reset on each tick the stage allows, not only when they
            // drop.
            player.m_36324_().m_38705_(20); // Niveau de faim maximal
            player.m_36324_().m_38717_(20.0f); // Saturation maximale
        }
        
        // Résistance au Feu
        if (stage.hasFireResistance()) {
            // Issued every tick with no presence check, unlike regeneration, so it is reissued
            // while the stage keeps the flag.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 200, 0, true, false));
        }
        
        // Vision Nocturne
        if (stage.hasNightVision()) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0, true, false));
        }
        
        // Respiration Aquatique
        if (stage.hasWaterBreathing()) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 200, 0, true, false));
        }
        
        // Force Améliorée
        if (stage.hasStrength()) {
            // Amplifier 2 for stages at or past DEMON_KING, else 1; reordering DemonicStage
            // constants moves this cut-off.
            int strengthLevel = stage.ordinal() >= DemonicStage.DEMON_KING.ordinal() ? 2 : 1;
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, strengthLevel, true, false));
        }
        
        // Résistance Améliorée
        if (stage.hasResistance()) {
            // Amplifier 1 for stages at or past ARK_DEMON, else 0.
            int resistanceLevel = stage.ordinal() >= DemonicStage.ARK_DEMON.ordinal() ? 1 : 0;
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, resistanceLevel, true, false));
        }
        
        // Santé Augmentée / Absorption
        if (stage.hasAbsorption()) {
            // Amplifier 3 for stages at or past ARK_DEMON, else 2, sharing the ARK_DEMON threshold
            // with resistance.
            int absorptionLevel = stage.ordinal() >= DemonicStage.ARK_DEMON.ordinal() ? 3 : 2;
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, absorptionLevel, true, false));
        }
    }
}
