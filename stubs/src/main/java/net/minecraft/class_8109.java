// Stand-in for Minecraft's DamageSources (class_8109).
package net.minecraft;

public class class_8109 {
    static final class_8109 INSTANCE = new class_8109();

    public class_1282 method_48812(class_1309 attacker) {
        return new class_1282(class_8111.MOB_ATTACK, attacker, attacker);
    }
}
