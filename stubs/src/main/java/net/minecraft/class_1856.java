// Stand-in for Minecraft's Ingredient (class_1856): a set of items a stack may be.
package net.minecraft;

import java.util.Arrays;

public final class class_1856 {
    private final class_1792[] items;

    private class_1856(class_1792[] items) {
        this.items = items;
    }

    public static class_1856 ofItems(class_1935... items) {
        return new class_1856(Arrays.stream(items).map(class_1935::method_8389).toArray(class_1792[]::new));
    }

    public class_1799[] method_8105() {
        return Arrays.stream(items).map(class_1799::new).toArray(class_1799[]::new);
    }

    /**
     * A null stack throws here; Minecraft's Ingredient returns false for it.
     */
    public boolean method_8093(class_1799 stack) {
        return Arrays.stream(items).anyMatch(item -> item == stack.method_7909());
    }
}
