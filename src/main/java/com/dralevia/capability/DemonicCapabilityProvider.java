/*
 * Wraps a single DemonicCapability so Forge can hand it out through getCapability and persist it
 * through serializeNBT and deserializeNBT. Both NBT methods delegate to that same instance, so
 * saved data and lookups share one state.
 */
package com.dralevia.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DemonicCapabilityProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    /**
     * Forge fills this from the token's type once IDemonicCapability is registered.
     */
    public static final Capability<IDemonicCapability> DEMONIC_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    private final IDemonicCapability instance = new DemonicCapability();
    /**
     * The optional always yields the same instance field rather than a new object.
     */
    private final LazyOptional<IDemonicCapability> lazyOptional = LazyOptional.of(() -> instance);

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // This returns the shared optional only for DEMONIC_CAPABILITY and an empty one for any
        // other capability. The side argument is ignored.
        return DEMONIC_CAPABILITY.orEmpty(cap, lazyOptional);
    }

    @Override
    public CompoundTag serializeNBT() {
        return instance.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        instance.deserializeNBT(nbt);
    }
}
