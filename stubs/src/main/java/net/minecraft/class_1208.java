// Stand-in for Minecraft's TypeReferences (class_1208): the item stack type.
package net.minecraft;

import com.mojang.datafixers.DSL;

public final class class_1208 {
    public static final DSL.TypeReference field_5712 = () -> "item_stack";

    private class_1208() {
    }
}
