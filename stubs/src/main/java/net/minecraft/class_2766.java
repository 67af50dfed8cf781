// Stand-in for Minecraft's NoteBlockInstrument (class_2766).
package net.minecraft;

public enum class_2766 implements class_3542 {
    field_12653,
    field_12651;

    @Override
    public String method_15434() {
        return name();
    }
}
