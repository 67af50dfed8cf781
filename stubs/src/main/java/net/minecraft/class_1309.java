// Stand-in for Minecraft's LivingEntity (class_1309): health, attributes, hands, the tick (base tick,
// ai step with position interpolation, travel, cramming), damage, death and limbs.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private static final class_2940<Float> HEALTH = class_2945.method_12791(class_1309.class, class_2943.field_13320);

    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public int field_6210;
    public float field_6283;
    public int field_6213;
    public float field_6241;
    public final class_8080 field_42108 = new class_8080();
    public double field_6221;
    public double field_6224;
    public double field_6245;
    public double field_6284;
    public double field_6263;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5135.get(type).getValues().forEach((attribute, value) -> attributes.put(attribute, new class_1324(value)));
        setHealth(getMaxHealth());
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(HEALTH, 1.0F);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Health")) setHealth(nbt.method_10550("Health"));
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // The game saves Health as a float; this stub rounds it up to an int, so a health of 7.5
        // is saved as 8.
        nbt.method_10569("Health", (int) Math.ceil(getHealth()));
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }

    public float getHealth() {
        return field_6011.method_12789(HEALTH);
    }

    public void setHealth(float health) {
        field_6011.method_12778(HEALTH, Math.max(0, Math.min(health, getMaxHealth())));
    }

    public float getMaxHealth() {
        class_1324 max = attributes.get(class_5134.field_23716);
        return max == null ? 20.0F : (float) max.getValue();
    }

    /**
     * This is empty in the stub, while the game stores this speed for its travel step to use.
     */
    public void method_6125(float speed) {
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.EMPTY);
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    @Override
    public float method_5791() {
        return field_6241;
    }

    @Override
    public void method_5847(float headYaw) {
        field_6241 = headYaw;
    }

    // Ticking

    @Override
    public void method_5773() {
        super.method_5773();
        method_6007();
        method_6031(method_36454(), 0);
    }

    @Override
    public void method_5670() {
        super.method_5670();
        if (method_29504() && !method_31481()) method_6108();
    }

    /** The ai step: interpolates toward a tracked position, travels, then pushes touching entities. */
    public void method_6007() {
        if (field_6210 > 0) {
            double steps = field_6210;
            method_5814(method_23317() + (field_6224 - method_23317()) / steps,
                    method_23318() + (field_6245 - method_23318()) / steps,
                    method_23321() + (field_6263 - method_23321()) / steps);
            method_36456(method_36454() + class_3532.method_15393((float) field_6284 - method_36454()) / (float) steps);
            method_36457(method_36455() + (float) (field_6221 - method_36455()) / (float) steps);
            field_6210--;
        }
        method_6091(class_243.field_1353);
        if (!method_37908().field_9236) tickCramming();
    }

    /** Moves by the velocity, then slows it down (no terrain, no gravity). */
    public void method_6091(class_243 movementInput) {
        // The movement input is ignored here, while the game's travel steers by it; the velocity
        // halves each tick, so 0.4 becomes 0.2, then 0.1.
        move(method_18798());
        method_18799(method_18798().method_18805(0.5, 0.5, 0.5));
    }

    private void tickCramming() {
        List<class_1297> touching = method_37908().getOtherEntities(this, getBoundingBox());
        for (class_1297 other : touching) {
            if (other instanceof class_1309 && other.method_5805()) method_6087(other);
        }
    }

    protected void method_6087(class_1297 entity) {
        entity.method_5697(this);
    }

    protected float method_6031(float bodyRotation, float headRotation) {
        field_6283 = bodyRotation;
        return headRotation;
    }

    protected void method_6119() {
    }

    public void method_29242(boolean flutter) {
        double dx = method_23317() - field_6014;
        double dz = method_23321() - field_5969;
        field_42108.update((float) Math.min(Math.sqrt(dx * dx + dz * dz) * 4.0, 1.0), 0.4F);
    }

    @Override
    public void method_5759(double x, double y, double z, float yaw, float pitch, int steps) {
        field_6224 = x;
        field_6245 = y;
        field_6263 = z;
        field_6284 = yaw;
        field_6221 = pitch;
        field_6210 = steps;
    }

    // Damage and death

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || method_29504() || method_31481()) return false;
        // Unlike the game, no armour or invulnerability time reduces the amount, so the full
        // amount comes off the health, which is clamped at 0.
        setHealth(getHealth() - amount);
        return true;
    }

    public boolean method_29504() {
        return getHealth() <= 0.0F;
    }

    @Override
    public boolean method_5805() {
        return !method_31481() && !method_29504();
    }

    protected void method_6108() {
        field_6213++;
        if (field_6213 >= 20) method_5650(class_1297.class_5529.field_26998);
    }
}
