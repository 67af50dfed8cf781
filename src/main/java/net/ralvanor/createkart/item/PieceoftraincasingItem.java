/*
 * Declares a plain item with no behavior beyond the settings its constructor builds.
 */
package net.ralvanor.createkart.item;

import net.minecraft.class_1792;
import net.minecraft.class_1814;

public class PieceoftraincasingItem extends class_1792 {

    public PieceoftraincasingItem() {
        super(new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8906));
    }
}
