// Stand-in for Minecraft's BlockRenderType (class_2464): the block's model, or its block entity's
// renderer alone.
package net.minecraft;

public enum class_2464 {
    field_11458,
    field_11456
}
