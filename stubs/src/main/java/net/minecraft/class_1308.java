// Stand-in for Minecraft's MobEntity (class_1308): interaction hook, persistence and AI switches.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected int field_6194 = 5;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133()
                .add(class_5134.field_23716)
                .add(class_5134.field_23718)
                .add(class_5134.field_23719)
                .add(class_5134.field_23724)
                .add(class_5134.field_47761)
                .add(class_5134.field_23717);
    }

    @Override
    public final class_1269 interact(class_1657 player, class_1268 hand) {
        return method_5992(player, hand);
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    /** The stand-in runs no AI and never despawns mobs, so these change nothing. */
    public void method_5977(boolean disabled) {
    }

    public void method_5971() {
    }
}
