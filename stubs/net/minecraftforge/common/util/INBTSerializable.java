// Stand-in for Minecraft + Forge (the host, not rebuilt): something saved to and loaded from a tag.
package net.minecraftforge.common.util;

public interface INBTSerializable<T> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
