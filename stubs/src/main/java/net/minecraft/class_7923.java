// Stand-in for Minecraft's Registries (class_7923): the built-in registries the mod uses, with the
// vanilla entries it names bootstrapped once.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2370<>("block");
    public static final class_2378<class_1792> field_41178 = new class_2370<>("item");
    public static final class_2378<class_1299<?>> field_41177 = new class_2370<>("entity_type");
    public static final class_2378<class_2591<?>> field_41181 = new class_2370<>("block_entity_type");
    public static final class_2378<class_3414> field_41172 = new class_2370<>("sound_event");
    public static final class_2378<class_1761> field_44687 = new class_2370<>("item_group");
    public static final class_2378<class_3956<?>> field_41188 = new class_2370<>("recipe_type");

    static {
        class_2246.bootstrap();
        class_1802.bootstrap();
        class_1299.bootstrap();
    }

    private class_7923() {
    }
}
