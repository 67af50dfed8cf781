// Stand-in for Minecraft's ParticleTypes (class_2398): the particles the mod names.
package net.minecraft;

public final class class_2398 {
    /**
     * Not put in any registry here, unlike the game's particle types.
     */
    public static final class_2400 field_17430 = new class_2400("minecraft:campfire_cosy_smoke");
    public static final class_2400 field_29644 = new class_2400("minecraft:electric_spark");
    public static final class_2400 field_11240 = new class_2400("minecraft:flame");
    public static final class_2400 field_11237 = new class_2400("minecraft:large_smoke");
    public static final class_2400 field_27783 = new class_2400("minecraft:small_flame");
    public static final class_2400 field_11251 = new class_2400("minecraft:smoke");
    public static final class_2400 field_22246 = new class_2400("minecraft:soul_fire_flame");

    private class_2398() {
    }
}
