// Stand-in for Minecraft's MatrixStack (class_4587): nothing is transformed, as nothing is drawn.
package net.minecraft;

public class class_4587 {
}
