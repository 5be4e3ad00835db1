// Stand-in for Minecraft + Forge (the host, not rebuilt): a capability key, empty until registered.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public class Capability<T> {
    boolean registered;

    public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> instance) {
        return registered && this == toCheck ? instance.cast() : LazyOptional.empty();
    }
}
