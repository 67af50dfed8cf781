// Stand-in for Minecraft's SpawnGroup (class_1311).
package net.minecraft;

public enum class_1311 implements class_3542 {
    field_6302,
    field_17715;

    @Override
    public String method_15434() {
        return name();
    }
}
