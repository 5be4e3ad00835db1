// Stand-in for Minecraft + Forge (the host, not rebuilt): a value made on first use, or none.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private final Supplier<T> supplier;
    private T value;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return new LazyOptional<>(null);
    }

    /**
     * This checks only for a supplier, while Forge's LazyOptional can also be invalidated, after
     * which it reports empty.
     */
    public boolean isPresent() {
        return supplier != null;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (supplier != null) {
            if (value == null) {
                value = supplier.get();
            }
            consumer.accept(value);
        }
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }
}
