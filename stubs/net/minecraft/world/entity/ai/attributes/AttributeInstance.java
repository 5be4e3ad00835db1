// Stand-in for Minecraft + Forge (the host, not rebuilt): an entity's value of one attribute, its
// base plus its modifiers, which are saved by id with their amounts.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

public class AttributeInstance {
    private final double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public double getValue() {
        return baseValue + modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum();
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        modifiers.values().forEach(modifier -> tag.m_128347_(modifier.id().toString(), modifier.amount()));
        return tag;
    }

    public void load(CompoundTag tag) {
        tag.m_128431_().forEach(id -> m_22125_(new AttributeModifier(UUID.fromString(id), id, tag.m_128459_(id),
            AttributeModifier.Operation.ADDITION)));
    }
}
