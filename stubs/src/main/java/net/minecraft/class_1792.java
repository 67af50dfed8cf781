// Stand-in for Minecraft's Item (class_1792): settings, tooltip and use-on-block hooks.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
    static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();

    private final int maxCount;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getTranslationKey() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    /** Item settings. */
    public static class class_1793 {
        int maxCount = 64;

        public class_1793 method_7889(int count) {
            maxCount = count;
            return this;
        }

        public class_1793 method_7894(class_1814 value) {
            // The rarity is ignored in this stub, while the game stores it on the item.
            return this;
        }
    }

    /** What a tooltip is built in. */
    public interface class_9635 {
        class_9635 field_51353 = new class_9635() {
        };
    }
}
