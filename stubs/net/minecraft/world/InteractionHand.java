// Stand-in for Minecraft + Forge (the host, not rebuilt): a hand.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
