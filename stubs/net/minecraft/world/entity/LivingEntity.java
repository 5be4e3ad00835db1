// Stand-in for Minecraft + Forge (the host, not rebuilt): a living entity with attributes, health,
// status effects and hands. Its save keeps its health and attribute modifiers.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = new ItemStack[InteractionHand.values().length];
    private float health;

    public LivingEntity(Level level) {
        super(level);
        for (Attribute attribute : Attributes.ALL) {
            attributes.put(attribute, new AttributeInstance(attribute.defaultValue()));
        }
        health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public float m_21233_() {
        return (float) m_21051_(Attributes.f_22276_).getValue();
    }

    public float getHealth() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    @Override
    public CompoundTag save() {
        CompoundTag tag = super.save();
        tag.m_128347_("Health", health);
        attributes.forEach((attribute, instance) -> tag.m_128365_(attribute.name(), instance.save()));
        return tag;
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        attributes.forEach((attribute, instance) -> instance.load(tag.m_128469_(attribute.name())));
        m_21153_((float) tag.m_128459_("Health"));
    }

    /**
     * Here a new instance always replaces any held instance of the same effect, and true is
     * returned; Minecraft merges it with the held instance instead, and can refuse the effect.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    /** One tick of the effects: each counts down by one and ends at 0. */
    public void tickEffects() {
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }
}
