// Stand-in for Minecraft's BlockMirror (class_2415): LEFT_RIGHT swaps north and south, FRONT_BACK
// swaps east and west.
package net.minecraft;

public enum class_2415 {
    field_11302,
    field_11300,
    field_11301;

    public class_2470 method_10345(class_2350 direction) {
        boolean flips = switch (this) {
            case field_11302 -> false;
            case field_11300 -> direction.isAlongZ();
            case field_11301 -> direction == class_2350.field_11034 || direction == class_2350.field_11039;
        };
        return flips ? class_2470.field_11464 : class_2470.field_11467;
    }
}
