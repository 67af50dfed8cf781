// Stand-in for Minecraft's Text (class_2561): literal, translatable and keybind texts.
package net.minecraft;

public interface class_2561 {

    /** Plain text of this text and its siblings; a translatable shows its key and arguments. */
    String getString();

    class_5250 method_27661();

    static class_5250 method_43470(String text) {
        return new class_5250(class_5250.Kind.LITERAL, text, new Object[0]);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(class_5250.Kind.TRANSLATABLE, key, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(class_5250.Kind.TRANSLATABLE, key, args);
    }

    static class_5250 method_43472(String key) {
        return new class_5250(class_5250.Kind.KEYBIND, key, new Object[0]);
    }
}
