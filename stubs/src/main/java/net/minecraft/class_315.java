// Stand-in for Minecraft's GameOptions (class_315): the HUD switch and the vanilla movement keys.
package net.minecraft;

public class class_315 {
    public boolean field_1842;
    public final class_304 keyForward = new class_304("key.forward", class_3675.class_307.field_1668, 87, "key.categories.movement");
    public final class_304 keyLeft = new class_304("key.left", class_3675.class_307.field_1668, 65, "key.categories.movement");
    public final class_304 keyBack = new class_304("key.back", class_3675.class_307.field_1668, 83, "key.categories.movement");
    public final class_304 keyRight = new class_304("key.right", class_3675.class_307.field_1668, 68, "key.categories.movement");
    public final class_304 keyJump = new class_304("key.jump", class_3675.class_307.field_1668, 32, "key.categories.movement");
}
