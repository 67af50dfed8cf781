// Stand-in for Minecraft's InputUtil (class_3675): keys, their types, and a keyboard whose state
// the caller sets (press/release) in place of GLFW.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class class_3675 {
    private static final Set<Integer> PRESSED = new HashSet<>();

    public static final class_306 field_16237 = class_307.field_1668.createFromCode(-1);

    private class_3675() {
    }

    /** A key goes down: the binding mapped to it is pressed. */
    public static void press(int keyCode) {
        PRESSED.add(keyCode);
        class_304.onKey(class_307.field_1668.createFromCode(keyCode), true);
    }

    public static void release(int keyCode) {
        PRESSED.remove(keyCode);
        class_304.onKey(class_307.field_1668.createFromCode(keyCode), false);
    }

    public static void releaseAll() {
        Set.copyOf(PRESSED).forEach(class_3675::release);
    }

    static boolean isDown(int keyCode) {
        return PRESSED.contains(keyCode);
    }

    /** Whether the key is down on the stand-in keyboard; the window handle is not used. */
    public static boolean method_15987(long window, int keyCode) {
        return isDown(keyCode);
    }

    public enum class_307 {
        field_1668,
        field_1671,
        field_1672;

        private final Map<Integer, class_306> keys = new HashMap<>();

        public class_306 createFromCode(int code) {
            return keys.computeIfAbsent(code, c -> new class_306(this, c));
        }
    }

    public static final class class_306 {
        private final class_307 type;
        private final int code;

        private class_306(class_307 type, int code) {
            this.type = type;
            this.code = code;
        }

        public class_307 method_1442() {
            return type;
        }

        public int method_1444() {
            return code;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof class_306 k && k.type == type && k.code == code;
        }

        @Override
        public int hashCode() {
            return Objects.hash(type, code);
        }

        @Override
        public String toString() {
            return type + ":" + code;
        }
    }
}
