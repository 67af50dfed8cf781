// Stand-in for Minecraft's Style (class_2583): a colour.
package net.minecraft;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null);

    private final Integer color;

    private class_2583(Integer color) {
        this.color = color;
    }

    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb);
    }

    /**
     * Raw RGB here; Minecraft returns a TextColor.
     */
    public Integer getColor() {
        return color;
    }
}
