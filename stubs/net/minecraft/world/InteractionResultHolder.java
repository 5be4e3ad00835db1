// Stand-in for Minecraft + Forge (the host, not rebuilt): the result of using an item, with its stack.
package net.minecraft.world;

public record InteractionResultHolder<T>(String result, T object) {
    public static <T> InteractionResultHolder<T> m_19090_(T object) {
        return new InteractionResultHolder<>("SUCCESS", object);
    }
}
