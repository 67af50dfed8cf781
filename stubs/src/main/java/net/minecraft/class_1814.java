// Stand-in for Minecraft's Rarity (class_1814).
package net.minecraft;

public enum class_1814 implements class_3542 {
    field_8906,
    field_8907,
    field_8903,
    field_8904;

    @Override
    public String method_15434() {
        return name();
    }
}
