// Stand-in for Minecraft's PlayerScreenHandler (class_1723): its 2x2 crafting grid.
package net.minecraft;

import java.util.Arrays;

public class class_1723 {
    private final class_1799[] grid = new class_1799[4];
    private final class_8566 craftingInput = new class_8566() {
        @Override
        public int size() {
            return grid.length;
        }

        // A slot of 4 or above throws here, where Minecraft's crafting inventory gives the empty
        // stack.
        @Override
        public class_1799 getStack(int slot) {
            return grid[slot];
        }
    };

    public class_1723() {
        Arrays.fill(grid, class_1799.EMPTY);
    }

    public class_8566 method_29281() {
        return craftingInput;
    }
}
