// Stand-in for Minecraft's Items (class_1802): the vanilla items the mod names, and the dyes.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public final class class_1802 {
    /**
     * Only air, four other items and the sixteen dyes are registered in this stub, a small part of
     * the game's items.
     */
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8713 = register("coal", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8665 = register("charcoal", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8797 = register("coal_block", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8600 = register("stick", new class_1792(new class_1792.class_1793()));
    private static final Map<class_1767, class_1792> DYES = new EnumMap<>(class_1767.class);

    static {
        for (class_1767 color : class_1767.values()) {
            DYES.put(color, register(color.method_15434() + "_dye", new class_1769(color, new class_1792.class_1793())));
        }
    }

    private class_1802() {
    }

    static void bootstrap() {
    }

    public static class_1792 dye(class_1767 color) {
        return DYES.get(color);
    }

    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), item);
    }
}
