// Stand-in for Minecraft's DrawContext (class_332): a screen of a given size that keeps every texture
// and text drawn on it, with its place; no pixels are drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record DrawnTexture(class_2960 texture, int x, int y, int width, int height) {
    }

    public record DrawnText(class_2561 text, int x, int y, int color) {
    }

    private final int width;
    private final int height;
    public final List<DrawnTexture> textures = new ArrayList<>();
    public final List<DrawnText> texts = new ArrayList<>();

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int w, int h, int textureWidth, int textureHeight) {
        textures.add(new DrawnTexture(texture, x, y, w, h));
    }

    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        texts.add(new DrawnText(text, x, y, color));
        return x + renderer.getWidth(text);
    }
}
