// Stand-in for Minecraft + Forge (the host, not rebuilt): an event bus, here a plain class.
// A listener gets every posted event that is an instance of its parameter type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class IEventBus {
    private record Listener(Class<?> type, Consumer<Object> handler) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), (Consumer<Object>) listener));
    }

    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                listeners.add(new Listener(method.getParameterTypes()[0], event -> invoke(method, isClass ? null : target, event)));
            }
        }
    }

    public <T> T post(T event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.type().isInstance(event)) {
                listener.handler().accept(event);
            }
        }
        return event;
    }

    private static void invoke(Method method, Object owner, Object event) {
        try {
            method.invoke(owner, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
