// Stand-in for Minecraft's Window (class_1041): a handle that names no real window.
package net.minecraft;

public class class_1041 {
    public long method_4490() {
        return 1L;
    }
}
