// Stand-in for Minecraft's DataTracker (class_2945): an entity's synced values. A set that changes
// a value calls the entity's onTrackedDataSet.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class class_2945 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final class_1297 trackedEntity;
    private final Map<class_2940<?>, Object> entries;

    private class_2945(class_1297 trackedEntity, Map<class_2940<?>, Object> entries) {
        this.trackedEntity = trackedEntity;
        this.entries = entries;
    }

    /**
     * The owner argument is ignored and every id comes from one counter shared by all entities,
     * unlike Minecraft, which numbers tracked data per entity class.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) {
        return new class_2940<>(NEXT_ID.getAndIncrement(), handler);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        return (T) entries.get(key);
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        if (!Objects.equals(entries.get(key), value)) {
            entries.put(key, value);
            trackedEntity.method_5674(key);
        }
    }

    @SuppressWarnings("unchecked")
    public void copyFrom(class_2945 source) {
        source.entries.forEach((key, value) -> method_12778((class_2940<Object>) key, value));
    }

    public static class class_9222 {
        private final class_1297 entity;
        private final Map<class_2940<?>, Object> entries = new LinkedHashMap<>();

        public class_9222(class_1297 entity) {
            this.entity = entity;
        }

        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            entries.put(key, value);
            return this;
        }

        public class_2945 build() {
            return new class_2945(entity, entries);
        }
    }
}
