// Stand-in for Minecraft's SoundInstance (class_1113).
package net.minecraft;

public interface class_1113 {
    static class_5819 method_43221() {
        return class_5819.create(System.nanoTime());
    }

    class_2960 getId();

    boolean method_4785();
}
