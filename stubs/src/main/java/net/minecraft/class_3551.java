// Stand-in for Minecraft's Schemas (class_3551): the game's data fixer, reduced to the one fix the
// mod needs: an item stack saved before 1.20.5 (data version 3837) has its "Count" byte turned
// into the "count" int.
package net.minecraft;

import com.mojang.datafixers.DataFixer;
import com.mojang.serialization.Dynamic;

public final class class_3551 {
    private static final int ITEM_STACK_COMPONENTS_VERSION = 3837;

    private static final DataFixer FIXER = new DataFixer() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> Dynamic<T> update(com.mojang.datafixers.DSL.TypeReference type, Dynamic<T> input, int version, int newVersion) {
            if (type != class_1208.field_5712 || version >= ITEM_STACK_COMPONENTS_VERSION
                    || newVersion < ITEM_STACK_COMPONENTS_VERSION
                    || !(input.getValue() instanceof class_2487 stack) || !stack.method_10545("Count")) {
                return input;
            }
            class_2487 fixed = stack.method_10553();
            fixed.method_10569("count", fixed.method_10550("Count"));
            fixed.method_10551("Count");
            return new Dynamic<>(input.getOps(), (T) fixed);
        }
    };

    private class_3551() {
    }

    public static DataFixer method_15450() {
        return FIXER;
    }
}
