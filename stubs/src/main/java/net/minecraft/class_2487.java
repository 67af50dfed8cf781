// Stand-in for Minecraft's NbtCompound (class_2487): named tags; getters give 0 or "" or an empty
// list when the key is missing or of another type.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    @Override
    public byte getType() {
        return 10;
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    @Override
    public class_2487 copy() {
        return method_10553();
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.copy()));
        return copy;
    }

    public class_2520 method_10580(String key) {
        return entries.get(key);
    }

    public int method_10550(String key) {
        class_2520 e = entries.get(key);
        // Only int and byte tags are read here, so a short, long, float or double gives 0; the
        // game reads any numeric tag.
        if (e instanceof class_2497 i) return i.value();
        if (e instanceof class_2481 b) return b.value();
        return 0;
    }

    public byte getByte(String key) {
        return (byte) method_10550(key);
    }

    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.get(0).getType() == type)) {
            return list;
        }
        return new class_2499();
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof class_2519 s ? s.value() : "";
    }

    public class_2520 method_10566(String key, class_2520 value) {
        return entries.put(key, value);
    }

    public void method_10569(String key, int value) {
        entries.put(key, new class_2497(value));
    }

    public void putByte(String key, byte value) {
        entries.put(key, new class_2481(value));
    }

    public void method_10582(String key, String value) {
        entries.put(key, new class_2519(value));
    }

    public void method_10551(String key) {
        entries.remove(key);
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
