// Stand-in for Minecraft's VoxelShapes (class_259): the empty shape, cuboids and unions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private static final class_265 EMPTY = of(List.of());

    private class_259() {
    }

    static class_265 of(List<class_238> boxes) {
        List<class_238> copy = List.copyOf(boxes);
        return new class_265() {
            @Override
            public List<class_238> getBoxes() {
                return copy;
            }
        };
    }

    public static class_265 method_1073() {
        return EMPTY;
    }

    public static class_265 cuboid(double x1, double y1, double z1, double x2, double y2, double z2) {
        return of(List.of(new class_238(x1, y1, z1, x2, y2, z2)));
    }

    public static class_265 method_1084(class_265 a, class_265 b) {
        // Boxes are only appended here, overlaps kept; the game's union merges the shapes into one
        // voxel set.
        List<class_238> boxes = new ArrayList<>(a.getBoxes());
        boxes.addAll(b.getBoxes());
        return of(boxes);
    }

    public static class_265 method_17786(class_265 first, class_265... others) {
        class_265 result = first;
        for (class_265 other : others) {
            result = method_1084(result, other);
        }
        return result;
    }
}
