// Stand-in for Minecraft's BlockEntityRendererFactories (class_5616): the renderer factory of each
// block entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5616 {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new HashMap<>();

    private class_5616() {
    }

    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) {
        FACTORIES.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_2586> class_5614<T> get(class_2591<? extends T> type) {
        return (class_5614<T>) FACTORIES.get(type);
    }

    public static Map<class_2591<?>, class_5614<?>> getFactories() {
        return Map.copyOf(FACTORIES);
    }
}
