// Stand-in for Minecraft's ItemStack (class_1799): an item and a count, saved as {id, count}.
package net.minecraft;

import java.util.Optional;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(class_1802.field_8162, 0);

    private final class_1792 item;
    private int count;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public void method_7934(int amount) {
        if (this != EMPTY) count -= amount;
    }

    public class_1799 copy() {
        // Unlike the game, an empty stack gives a new stack here, not the shared empty one.
        return new class_1799(item, count);
    }

    public class_2561 method_7964() {
        return class_2561.method_43471(item.getTranslationKey());
    }

    public class_2520 method_57358(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", class_7923.field_41178.method_10221(item).toString());
        nbt.method_10569("count", count);
        return nbt;
    }

    /** Empty when the id is missing or unknown, or the count is under 1. */
    public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 nbt) {
        if (!(nbt instanceof class_2487 tag) || !tag.method_10545("id")) return Optional.empty();
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(tag.method_10558("id")));
        int count = tag.method_10545("count") ? tag.method_10550("count") : 1;
        if (item == null || item == class_1802.field_8162 || count < 1) return Optional.empty();
        return Optional.of(new class_1799(item, count));
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
