// Stand-in for Minecraft's ItemGroup (class_1761): a creative tab whose entries its collector adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> icon;
    private final class_7914 entries;

    private class_1761(class_7913 builder) {
        this.displayName = builder.displayName;
        this.icon = builder.icon;
        this.entries = builder.entries;
    }

    /**
     * Row and column are ignored in this stub, while the game's builder keeps them to place the
     * tab.
     */
    public static class_7913 method_47307(class_7915 row, int column) {
        return new class_7913();
    }

    public class_2561 getDisplayName() {
        return displayName;
    }

    public class_1799 getIcon() {
        return icon.get();
    }

    /** Runs the entry collector and returns the stacks it added, in order. */
    public List<class_1799> getDisplayStacks() {
        // The collector runs again on every call in this stub, while the game fills the list once
        // when the entries are updated.
        List<class_1799> stacks = new ArrayList<>();
        entries.accept(new class_8128(), item -> stacks.add(new class_1799(item)));
        return stacks;
    }

    public enum class_7915 {
        field_41049,
        field_41050
    }

    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43470("");
        private Supplier<class_1799> icon = () -> class_1799.EMPTY;
        private class_7914 entries = (context, collector) -> { };

        public class_7913 method_47321(class_2561 name) {
            displayName = name;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            icon = iconSupplier;
            return this;
        }

        public class_7913 method_47317(class_7914 collector) {
            entries = collector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(this);
        }
    }

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    @FunctionalInterface
    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    public static final class class_8128 {
    }
}
