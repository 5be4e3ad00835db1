// Stand-in for Minecraft + Forge (the host, not rebuilt): an entity in a level. As it is made it
// posts AttachCapabilitiesEvent, then answers lookups from the providers it was given, until its
// capabilities are invalidated, and saves the serializable ones to a tag.
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    private final Level level;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private double x, y, z;
    private boolean capabilitiesValid = true;

    public Entity(Level level) {
        this.level = level;
        this.capabilities = MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<Entity>(this)).getCapabilities();
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /** Done by the game when the entity is removed, as the old player is at a respawn. */
    public void invalidateCaps() {
        capabilitiesValid = false;
    }

    public void reviveCaps() {
        capabilitiesValid = true;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!capabilitiesValid) {
            return LazyOptional.empty();
        }
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) {
                return found;
            }
        }
        return LazyOptional.empty();
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable) {
                tag.m_128365_(key.toString(), (CompoundTag) serializable.serializeNBT());
            }
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void load(CompoundTag tag) {
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable) {
                ((INBTSerializable<CompoundTag>) serializable).deserializeNBT(tag.m_128469_(key.toString()));
            }
        });
    }
}
