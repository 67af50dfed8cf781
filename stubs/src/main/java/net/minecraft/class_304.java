// Stand-in for Minecraft's KeyBinding (class_304): a named binding to a key, its pressed state and
// press count (fed by the stand-in keyboard), and the static maps by id and by bound key, rebuilt
// by updateKeysByCode (method_1426).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    public static final Map<String, class_304> field_1657 = new HashMap<>();
    public static final Map<class_3675.class_306, class_304> field_1658 = new HashMap<>();

    private final String translationKey;
    private class_3675.class_306 boundKey;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.boundKey = type.createFromCode(code);
        field_1657.put(translationKey, this);
        field_1658.put(boundKey, this);
    }

    public String method_1431() {
        return translationKey;
    }

    public class_3675.class_306 getBoundKey() {
        return boundKey;
    }

    public void setBoundKey(class_3675.class_306 key) {
        boundKey = key;
    }

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public static void method_1426() {
        field_1658.clear();
        for (class_304 binding : field_1657.values()) {
            field_1658.put(binding.boundKey, binding);
        }
    }

    /** A key event; a press goes to the screen instead while one is open. */
    static void onKey(class_3675.class_306 key, boolean down) {
        class_304 binding = field_1658.get(key);
        if (binding == null || down && class_310.method_1551().field_1755 != null) return;
        if (down && !binding.pressed) binding.timesPressed++;
        binding.pressed = down;
    }
}
