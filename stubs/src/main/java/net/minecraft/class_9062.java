// Stand-in for Minecraft's ItemActionResult (class_9062).
package net.minecraft;

public enum class_9062 {
    field_47728,
    field_47729,
    field_47730,
    field_47731,
    field_47732;

    public boolean isAccepted() {
        return this == field_47728 || this == field_47729;
    }

    public class_1269 toActionResult() {
        return switch (this) {
            case field_47728 -> class_1269.field_5812;
            case field_47729 -> class_1269.field_21466;
            case field_47730 -> class_1269.field_5814;
            default -> class_1269.field_5811;
        };
    }
}
