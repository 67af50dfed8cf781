// Stand-in for Minecraft's AbstractBlock (class_4970): block settings and the overridable block
// behaviour with plain defaults (full cube drawn by its model, placeable anywhere, uses pass).
package net.minecraft;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public abstract class_1792 method_8389();

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    protected class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return method_9530(state, world, pos, context);
    }

    /**
     * Only the opaque setting decides here, giving 15 or 0, while Minecraft derives opacity from
     * the state's shape and can also give 1.
     */
    protected int method_9505(class_2680 state, class_1922 world, class_2338 pos) {
        return settings.opaque ? 15 : 0;
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.cuboid(0, 0, 0, 1, 1, 1);
    }

    /**
     * This follows the opaque setting alone, while Minecraft asks whether the outline shape is a
     * full cube and the fluid state is empty.
     */
    protected boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        return !settings.opaque;
    }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /** Block settings. */
    public static class class_2251 {
        class_2498 sounds = class_2498.STONE;
        boolean opaque = true;
        boolean replaceable;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        // Burning, instruments, solidity and strength change nothing on this host.
        public class_2251 method_50013() {
            return this;
        }

        public class_2251 method_51368(class_2766 value) {
            return this;
        }

        public class_2251 method_22488() {
            opaque = false;
            return this;
        }

        public class_2251 method_26236(class_4973 predicate) {
            return this;
        }

        public class_2251 method_9626(class_2498 group) {
            sounds = group;
            return this;
        }

        /**
         * Minecraft stores hardness and resistance for mining time and explosions; this stub drops
         * both.
         */
        public class_2251 method_9629(float hardness, float resistance) {
            return this;
        }

        public class_2251 replaceable() {
            replaceable = true;
            return this;
        }
    }

    /** A block predicate over state, world and position. */
    @FunctionalInterface
    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }

    /** The behaviour of a state, forwarded to its block. */
    public abstract static class class_4971 {
        public abstract class_2248 method_26204();

        public class_2498 method_26231() {
            return method_26204().settings.sounds;
        }

        public boolean method_45474() {
            return method_26204().settings.replaceable;
        }

        public class_2680 method_26186(class_2470 rotation) {
            return method_26204().method_9598((class_2680) this, rotation);
        }

        public class_265 getOutlineShape(class_1922 world, class_2338 pos) {
            return method_26204().method_9530((class_2680) this, world, pos, class_3726.absent());
        }

        public boolean canPlaceAt(class_4538 world, class_2338 pos) {
            return method_26204().method_9558((class_2680) this, world, pos);
        }

        public class_2680 mirror(class_2415 mirror) {
            return method_26204().method_9569((class_2680) this, mirror);
        }
    }
}
