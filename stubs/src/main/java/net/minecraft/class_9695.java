// Stand-in for Minecraft's RecipeInput (class_9695).
package net.minecraft;

public interface class_9695 {
}
