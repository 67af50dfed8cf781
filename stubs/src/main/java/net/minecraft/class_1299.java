// Stand-in for Minecraft's EntityType (class_1299): a factory, a size and tracking settings.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = new class_1299<>(null, 0.6F, 1.8F);
    public static final class_1299<class_1542> field_6052 = new class_1299<>(class_1542::new, 0.25F, 0.25F);

    private final class_4049<T> factory;
    private final class_4048 dimensions;

    private class_1299(class_4049<T> factory, float width, float height) {
        this.factory = factory;
        this.dimensions = new class_4048(width, height);
    }

    static void bootstrap() {
        class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", "player"), field_6097);
        class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", "item"), field_6052);
    }

    public class_4048 getDimensions() {
        return dimensions;
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    /** Creates the entity standing at the bottom centre of the block and adds it to the world. */
    public T method_47821(class_3218 world, class_2338 pos, class_3730 reason) {
        T entity = method_5883(world);
        if (entity == null) return null;
        // Minecraft also gives the new entity a random yaw and, for mobs, runs their spawn setup;
        // this stub does neither.
        entity.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        world.method_8649(entity);
        return entity;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41177.method_10221(this));
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            // The spawn group is dropped here; Minecraft's builder keeps it on the type it builds.
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        // Summoning, fire, tracking range and interval and velocity updates (Fabric API's addition)
        // change nothing on this host: the sync sends everything every tick.
        public class_1300<T> method_5901() {
            return this;
        }

        public class_1300<T> method_19947() {
            return this;
        }

        public class_1300<T> method_27299(int range) {
            return this;
        }

        public class_1300<T> method_27300(int interval) {
            return this;
        }

        public class_1300<T> alwaysUpdateVelocity(boolean value) {
            return this;
        }

        public class_1299<T> method_5905(String name) {
            return new class_1299<>(factory, width, height);
        }
    }
}
