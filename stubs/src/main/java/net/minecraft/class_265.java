// Stand-in for Minecraft's VoxelShape (class_265): a union of boxes in block units (0-1).
package net.minecraft;

import java.util.List;

public abstract class class_265 {
    public abstract List<class_238> getBoxes();

    public boolean isEmpty() {
        return getBoxes().isEmpty();
    }

    @Override
    public String toString() {
        return getBoxes().toString();
    }
}
