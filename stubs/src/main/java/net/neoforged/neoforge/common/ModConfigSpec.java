// Stand-in for NeoForge's ModConfigSpec: a built list of typed config values with comments and ranges.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.electronwill.nightconfig.core.CommentedConfig;

public final class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private volatile boolean loaded;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = Collections.unmodifiableList(values);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public List<ConfigValue<?>> getValues() {
        return values;
    }

    /**
     * Reads every value from {@code config}, writing the default (and the value's comment) where a
     * value is missing, of the wrong type or out of range, then marks this spec loaded.
     *
     * @return whether {@code config} was changed and should be saved
     */
    public boolean load(CommentedConfig config) {
        boolean changed = false;
        for (ConfigValue<?> value : values) {
            changed |= value.load(config);
        }
        loaded = true;
        return changed;
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final List<String> comment;
        private final Class<T> type;
        private final T defaultValue;
        private final T min;
        private final T max;
        private volatile T value;

        ConfigValue(List<String> path, List<String> comment, Class<T> type, T defaultValue, T min, T max) {
            this.path = List.copyOf(path);
            this.comment = List.copyOf(comment);
            this.type = type;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        public T get() {
            // Returns null before load, unlike NeoForge, which throws IllegalStateException when a
            // value is read before its config is loaded.
            return value;
        }

        public T getDefault() {
            return defaultValue;
        }

        /** The comment lines given to the builder, then a range line for ranged values. */
        public List<String> getComment() {
            if (min == null) {
                return comment;
            }
            List<String> lines = new ArrayList<>(comment);
            lines.add("Range: " + min + " ~ " + max);
            return lines;
        }

        /** {@code raw} as this value's type, or null if it has the wrong type or is out of range. */
        @SuppressWarnings("unchecked")
        public T correct(Object raw) {
            Object v = raw;
            if (type == Double.class && (raw instanceof Integer || raw instanceof Long)) {
                v = ((Number) raw).doubleValue();
            } else if (type == Integer.class && raw instanceof Long l && l == l.intValue()) {
                v = l.intValue();
            }
            if (!type.isInstance(v)) {
                return null;
            }
            T t = type.cast(v);
            if (min != null && (((Comparable<T>) min).compareTo(t) > 0 || ((Comparable<T>) max).compareTo(t) < 0)) {
                return null;
            }
            return t;
        }

        private boolean load(CommentedConfig config) {
            boolean changed = false;
            for (int i = 1; i < path.size(); i++) {
                Object section = config.get(path.subList(0, i));
                if (section != null && !(section instanceof CommentedConfig)) {
                    config.remove(path.subList(0, i));
                    changed = true;
                }
            }
            T read = correct(config.get(path));
            if (read == null) {
                config.set(path, defaultValue);
                read = defaultValue;
                changed = true;
            }
            String wanted = getComment().isEmpty() ? null : String.join("\n", getComment());
            if (wanted != null && !wanted.equals(config.getComment(path))) {
                config.setComment(path, wanted);
                changed = true;
            }
            value = read;
            return changed;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, List<String> comment, boolean defaultValue) {
            super(path, comment, Boolean.class, defaultValue, null, null);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, List<String> comment, double defaultValue, double min, double max) {
            super(path, comment, Double.class, defaultValue, min, max);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, List<String> comment, int defaultValue, int min, int max) {
            super(path, comment, Integer.class, defaultValue, min, max);
        }
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private List<String> pendingComment = List.of();

        /** Opens a section (a TOML table) for the values defined until the matching pop(). */
        public Builder push(String section) {
            // A pending comment is not attached to the section and stays for the next defined
            // value, unlike NeoForge, which gives it to the section.
            currentPath.add(section);
            return this;
        }

        public Builder pop() {
            // An unmatched pop throws IndexOutOfBoundsException here; NeoForge throws
            // IllegalArgumentException.
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        /** Comment lines for the next defined value. */
        public Builder comment(String... lines) {
            pendingComment = List.of(lines);
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(pathOf(key), takeComment(), defaultValue));
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return add(new DoubleValue(pathOf(key), takeComment(), defaultValue, min, max));
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return add(new IntValue(pathOf(key), takeComment(), defaultValue, min, max));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(new ArrayList<>(values));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        private List<String> pathOf(String key) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(key);
            return path;
        }

        private List<String> takeComment() {
            List<String> comment = pendingComment;
            pendingComment = List.of();
            return comment;
        }
    }
}
