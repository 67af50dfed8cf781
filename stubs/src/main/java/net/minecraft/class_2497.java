// Stand-in for Minecraft's NbtInt (class_2497).
package net.minecraft;

public record class_2497(int value) implements class_2520 {
    @Override
    public byte getType() {
        return 3;
    }

    @Override
    public class_2520 copy() {
        return this;
    }
}
