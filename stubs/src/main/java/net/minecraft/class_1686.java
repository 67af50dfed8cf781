// Stand-in for Minecraft's PotionEntity (a thrown potion) (class_1686).
package net.minecraft;

public class class_1686 extends class_1297 {
    public class_1686(class_1299<? extends class_1686> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }

    /**
     * Saves nothing in this stub, unlike the game's thrown potion.
     */
    @Override
    protected void method_5652(class_2487 nbt) {
    }
}
