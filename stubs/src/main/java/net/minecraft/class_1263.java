// Stand-in for Minecraft's Inventory (class_1263): numbered slots of stacks.
package net.minecraft;

public interface class_1263 {
    int size();

    class_1799 getStack(int slot);
}
