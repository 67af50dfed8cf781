// Stand-in for Minecraft's Recipe (class_1860): ingredients and a result.
package net.minecraft;

public interface class_1860<I extends class_9695> {
    class_2371<class_1856> method_8117();

    class_1799 method_8110(class_7225.class_7874 registries);
}
