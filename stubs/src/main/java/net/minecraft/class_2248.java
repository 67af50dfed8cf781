// Stand-in for Minecraft's Block (class_2248): its state manager, default state, placement state
// and the broken hook.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    private static final List<class_2680> RAW_IDS = new ArrayList<>();

    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        Map<class_2769<?>, Comparable<?>> values = new HashMap<>();
        builder.properties.forEach(p -> values.put(p, p.getValues().get(0)));
        this.field_10647 = new class_2689<>(new class_2680(this, values));
        this.defaultState = field_10647.method_11664();
    }

    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return class_259.cuboid(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    /** A number for the state, stable for this run. */
    public static synchronized int method_9507(class_2680 state) {
        // Ids go out in order of first request here, so they depend on call order, unlike the
        // game's state id list filled at registration.
        int id = RAW_IDS.indexOf(state);
        if (id < 0) {
            RAW_IDS.add(state);
            id = RAW_IDS.size() - 1;
        }
        return id;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    public void method_9585(class_1936 world, class_2338 pos, class_2680 state) {
    }

    @Override
    public class_1792 method_8389() {
        return class_1792.BLOCK_ITEMS.getOrDefault(this, class_1802.field_8162);
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
