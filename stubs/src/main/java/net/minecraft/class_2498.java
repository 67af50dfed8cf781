// Stand-in for Minecraft's BlockSoundGroup (class_2498): the break sound of a block.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11547 = new class_2498(class_3417.BLOCK_WOOD_BREAK);
    public static final class_2498 field_11533 = new class_2498(class_3417.BLOCK_METAL_BREAK);
    public static final class_2498 field_27204 = new class_2498(class_3417.BLOCK_COPPER_BREAK);
    static final class_2498 STONE = new class_2498(class_3417.field_15026);

    private final class_3414 breakSound;

    public class_2498(class_3414 breakSound) {
        this.breakSound = breakSound;
    }

    public class_3414 method_10595() {
        return breakSound;
    }
}
