// Stand-in for Minecraft's SoundEvents (class_3417): the vanilla sounds the mod names.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_15026 = of("block.stone.break");
    public static final class_3414 field_14718 = of("block.wood.place");
    public static final class_3414 field_14970 = of("entity.blaze.shoot");
    public static final class_3414 field_15013 = of("item.firecharge.use");
    static final class_3414 BLOCK_WOOD_BREAK = of("block.wood.break");
    static final class_3414 BLOCK_METAL_BREAK = of("block.metal.break");
    static final class_3414 BLOCK_COPPER_BREAK = of("block.copper.break");
    static final class_3414 ENTITY_GENERIC_STEP = of("entity.generic.step");

    private class_3417() {
    }

    /**
     * Unlike Minecraft, these events are built without being added to the sound event registry.
     */
    private static class_3414 of(String path) {
        return class_3414.method_47908(class_2960.method_60655("minecraft", path));
    }
}
