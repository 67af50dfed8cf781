// Stand-in for Minecraft's Registry (class_2378): an id <-> value map.
package net.minecraft;

import java.util.Set;

public interface class_2378<T> extends Iterable<T> {

    class_2960 method_10221(T value);

    T method_10223(class_2960 id);

    Set<class_2960> getIds();

    <V extends T> V add(class_2960 id, V value);

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        return registry.add(id, value);
    }
}
