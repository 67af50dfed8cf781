// Stand-in for Minecraft's Style (class_2583): a colour and a formatting.
package net.minecraft;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null);

    private final Integer color;
    private final class_124 formatting;

    private class_2583(Integer color, class_124 formatting) {
        this.color = color;
        this.formatting = formatting;
    }

    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb, formatting);
    }

    class_2583 withFormatting(class_124 newFormatting) {
        return new class_2583(color, newFormatting);
    }

    public Integer getColor() {
        return color;
    }

    public class_124 getFormatting() {
        return formatting;
    }
}
