// Stand-in for Minecraft's SharedConstants (class_155): the running game version, 1.21.1
// (data version 3955).
package net.minecraft;

public final class class_155 {
    private static final class_6489 VERSION = () -> () -> 3955;

    private class_155() {
    }

    public static class_6489 method_16673() {
        return VERSION;
    }
}
