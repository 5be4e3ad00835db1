// Stand-in for Minecraft + Forge (the host, not rebuilt): an amount added to an attribute, by id.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public record AttributeModifier(UUID id, String name, double amount, Operation operation) {
    public enum Operation {
        ADDITION
    }
}
