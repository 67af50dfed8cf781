// Stand-in for Minecraft's RecipeType (class_3956).
package net.minecraft;

public interface class_3956<T extends class_1860<?>> {
    static <T extends class_1860<?>> class_3956<T> register(class_2960 id) {
        return class_2378.method_10230(class_7923.field_41188, id, new class_3956<T>() {
            @Override
            public String toString() {
                return id.toString();
            }
        });
    }
}
