// Stand-in for Minecraft's Entity (class_1297): id, uuid, position, velocity, rotation, tracked
// data, passengers and vehicle, removal, saving, and the plain push between touching entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final class_1299<?> type;
    private final class_1937 world;
    private int id = NEXT_ID.getAndIncrement();
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    public double field_6014;
    public double field_6036;
    public double field_5969;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    public int field_6012;
    private class_1297.class_5529 removalReason;
    private final List<class_1297> passengers = new ArrayList<>();
    private class_1297 vehicle;
    private boolean sneaking;
    private class_238 boundingBox;
    protected final class_2945 field_6011;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        this.field_6011 = builder.build();
        method_5814(0, 0, 0);
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    protected abstract void method_5749(class_2487 nbt);

    protected abstract void method_5652(class_2487 nbt);

    public class_1299<?> getType() {
        return type;
    }

    public int method_5628() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_5455 method_56673() {
        return world.method_30349();
    }

    public class_2945 getDataTracker() {
        return field_6011;
    }

    public void method_5674(class_2940<?> key) {
    }

    // Position and movement

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        method_18382();
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 getBlockPos() {
        return class_2338.method_49637(x, y, z);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 v) {
        velocity = v;
    }

    public void method_18800(double vx, double vy, double vz) {
        velocity = new class_243(vx, vy, vz);
    }

    public void method_5762(double dx, double dy, double dz) {
        velocity = velocity.method_1031(dx, dy, dz);
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float value) {
        yaw = value;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36457(float value) {
        pitch = value;
    }

    public float method_5791() {
        return 0;
    }

    public void method_5847(float headYaw) {
    }

    public void method_18382() {
        boundingBox = type.getDimensions().getBoxAt(x, y, z);
    }

    public class_238 getBoundingBox() {
        return boundingBox;
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Moves by the offset (no terrain); a horizontal move plays the step sound hook. */
    public void move(class_243 offset) {
        method_5814(x + offset.field_1352, y + offset.field_1351, z + offset.field_1350);
        if (offset.field_1352 != 0 || offset.field_1350 != 0) {
            class_2338 below = getBlockPos().method_10074();
            method_5712(below, world.method_8320(below));
        }
    }

    /** The network position update: a plain entity jumps there. */
    public void method_5759(double x, double y, double z, float yaw, float pitch, int steps) {
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    protected void method_5712(class_2338 pos, class_2680 state) {
        method_5783(class_3417.ENTITY_GENERIC_STEP, 0.15F, 1.0F);
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        // Minecraft skips the sound when the entity is silent; this stub has no silent flag and
        // always plays it.
        world.method_43128(null, x, y, z, sound, method_5634(), volume, pitch);
    }

    public class_3419 method_5634() {
        return class_3419.field_15254;
    }

    public boolean method_5799() {
        return world.method_8320(getBlockPos()).isOf(class_2246.field_10382);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean value) {
        sneaking = value;
    }

    // Ticking

    public void method_5773() {
        method_5670();
    }

    public void method_5670() {
    }

    // Interaction and damage

    public class_1269 interact(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public class_8109 method_48923() {
        return class_8109.INSTANCE;
    }

    public boolean method_5805() {
        return !method_31481();
    }

    /** Pushes this and the other entity apart when they touch, unless one carries the other. */
    public void method_5697(class_1297 other) {
        if (other.vehicle == this || vehicle == other) return;
        // Minecraft bases the push on the larger axis gap, caps its strength and scales it by
        // 0.05; here it is 0.05 divided by the flat distance, so two entities 2 apart along x each
        // gain 0.05 of velocity away from the other along x.
        double dx = other.x - x;
        double dz = other.z - z;
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 0.01) return;
        double push = 0.05 / dist;
        if (!method_5782()) method_5762(-dx * push, 0, -dz * push);
        if (!other.method_5782()) other.method_5762(dx * push, 0, dz * push);
    }

    public class_1542 method_5775(class_1799 stack) {
        // Minecraft gives the dropped item its default pickup delay; this stub sets none.
        if (stack.method_7960() || world.field_9236) return null;
        class_1542 item = new class_1542(world, x, y, z, stack);
        world.method_8649(item);
        return item;
    }

    // Removal

    public boolean method_31481() {
        return removalReason != null;
    }

    public void method_5650(class_1297.class_5529 reason) {
        if (removalReason != null) return;
        removalReason = reason;
        stopRiding();
        new ArrayList<>(passengers).forEach(class_1297::stopRiding);
    }

    public void method_31472() {
        method_5650(class_5529.field_26999);
    }

    public enum class_5529 {
        field_26998,
        field_26999,
        field_27000,
        field_27001
    }

    // Riding

    public boolean method_5804(class_1297 entity) {
        if (entity == this || entity == vehicle || !entity.passengers.isEmpty() || entity.method_31481()) return false;
        stopRiding();
        vehicle = entity;
        entity.passengers.add(this);
        entity.updatePassengerPosition(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            class_1297 old = vehicle;
            vehicle = null;
            old.method_5793(this);
        }
    }

    protected void method_5793(class_1297 passenger) {
        passengers.remove(passenger);
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    public boolean method_5765() {
        return vehicle != null;
    }

    public boolean method_5782() {
        return !passengers.isEmpty();
    }

    public class_1297 method_31483() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public List<class_1297> getPassengerList() {
        return List.copyOf(passengers);
    }

    /** The seat point: the vehicle's attachment for the passenger, turned with the vehicle's yaw. */
    public void updatePassengerPosition(class_1297 passenger) {
        class_243 at = method_52533(passenger, type.getDimensions(), 1.0F);
        double rad = Math.toRadians(yaw);
        double ax = at.field_1352 * Math.cos(rad) - at.field_1350 * Math.sin(rad);
        double az = at.field_1352 * Math.sin(rad) + at.field_1350 * Math.cos(rad);
        // Minecraft subtracts the passenger's own vehicle attachment (method_55668) from this
        // point; this stub does not, so with yaw 90 an attachment of (1, h, 0) puts the passenger
        // at x, y + h, z + 1.
        passenger.method_5814(x + ax, y + at.field_1351, z + az);
    }

    protected class_243 method_52533(class_1297 passenger, class_4048 dimensions, float scale) {
        return new class_243(0, dimensions.height(), 0);
    }

    public class_243 method_55668(class_1297 vehicle) {
        return class_243.field_1353;
    }

    // Saving

    public class_2487 writeNbt(class_2487 nbt) {
        nbt.method_10582("id", String.valueOf(class_7923.field_41177.method_10221(type)));
        // Minecraft stores the UUID as an int array and also saves position, motion and rotation;
        // this stub keeps a UUID string and leaves position out.
        nbt.method_10582("UUID", uuid.toString());
        method_5652(nbt);
        return nbt;
    }

    public void readNbt(class_2487 nbt) {
        if (nbt.method_10545("UUID")) uuid = UUID.fromString(nbt.method_10558("UUID"));
        method_5749(nbt);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "#" + id;
    }
}
