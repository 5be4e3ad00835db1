// Stand-in for Minecraft + Forge (the host, not rebuilt): one capability per type.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.jodah.typetools.TypeResolver;

/**
 * Gives back one shared capability per type, taken from the token subclass's type argument, and
 * makes it unregistered on first request.
 */
public class CapabilityManager {
    private static final Map<Class<?>, Capability<?>> CAPABILITIES = new HashMap<>();

    public static <T> Capability<T> get(CapabilityToken<T> token) {
        return get(TypeResolver.resolveRawArgument(CapabilityToken.class, token.getClass()));
    }

    @SuppressWarnings("unchecked")
    static <T> Capability<T> get(Class<?> type) {
        return (Capability<T>) CAPABILITIES.computeIfAbsent(type, key -> new Capability<>());
    }
}
