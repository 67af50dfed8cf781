/*
 * Declares the per-world server tuning for karts as one ModConfigSpec and serves the values
 * through a ConfigCreateKart.Source adapter. It covers handling, drift charge and boost, and fuel.
 * The static block builds the spec in a general section, a drift section and a fuel section. Each
 * Source getter delegates to one of the two get overloads, which return the live value once the
 * spec is loaded. Every default comes from a ConfigCreateKart constant, so the spec and the
 * unloaded fallback match.
 */
package net.ralvanor.createkart.neoforge.config;

import net.neoforged.neoforge.common.ModConfigSpec;
import net.ralvanor.createkart.ConfigCreateKart;

public final class NeoForgeServerConfig {
    /**
     * The mod constructor registers this as a SERVER config, which loads together with a world, so
     * isLoaded stays false until a world starts.
     */
    public static final ModConfigSpec SERVER_SPEC;

    /**
     * These handles are assigned only in the static block. SOURCE is declared before that block,
     * but it reads the handles only when a getter is called, so the order in the source text does
     * not matter.
     */
    private static final ModConfigSpec.DoubleValue ACCELERATION;
    private static final ModConfigSpec.DoubleValue BRAKING_FACTOR;
    private static final ModConfigSpec.DoubleValue ROTATION_STRENGTH;
    private static final ModConfigSpec.DoubleValue DRIFT_ROTATION_STRENGTH;
    private static final ModConfigSpec.DoubleValue MAX_UP_STEP;
    private static final ModConfigSpec.DoubleValue KART_COLLISION_KNOCKBACK_FACTOR;

    private static final ModConfigSpec.DoubleValue FUEL_CONSUMPTION;
    private static final ModConfigSpec.DoubleValue UNDER_REV_SPEED_FACTOR;

    private static final ModConfigSpec.DoubleValue DRIFT_MIN_SPEED;
    private static final ModConfigSpec.IntValue DRIFT_LEVEL_1_TICKS;
    private static final ModConfigSpec.IntValue DRIFT_LEVEL_2_TICKS;
    private static final ModConfigSpec.IntValue DRIFT_LEVEL_3_TICKS;
    private static final ModConfigSpec.DoubleValue BOOST_SPEED_MULTIPLIER;
    private static final ModConfigSpec.IntValue BOOST_LEVEL_1_TICKS;
    private static final ModConfigSpec.IntValue BOOST_LEVEL_2_TICKS;
    private static final ModConfigSpec.IntValue BOOST_LEVEL_3_TICKS;

    /**
     * Each getter passes its handle to get, and the int or double overload is chosen by the
     * handle's type. If a field changes between IntValue and DoubleValue, the getter's return type
     * must change with it.
     */
    public static final ConfigCreateKart.Source SOURCE = new ConfigCreateKart.Source() {
        @Override
        public double acceleration() {
            return get(ACCELERATION);
        }

        @Override
        public double brakingFactor() {
            return get(BRAKING_FACTOR);
        }

        @Override
        public double rotationStrength() {
            return get(ROTATION_STRENGTH);
        }

        @Override
        public double driftRotationStrength() {
            return get(DRIFT_ROTATION_STRENGTH);
        }

        @Override
        public double maxUpStep() {
            return get(MAX_UP_STEP);
        }

        @Override
        public double kartCollisionKnockbackFactor() {
            return get(KART_COLLISION_KNOCKBACK_FACTOR);
        }

        @Override
        public double driftMinSpeed() {
            return get(DRIFT_MIN_SPEED);
        }

        @Override
        public int driftLevel1Ticks() {
            return get(DRIFT_LEVEL_1_TICKS);
        }

        @Override
        public int driftLevel2Ticks() {
            return get(DRIFT_LEVEL_2_TICKS);
        }

        @Override
        public int driftLevel3Ticks() {
            return get(DRIFT_LEVEL_3_TICKS);
        }

        @Override
        public double boostSpeedMultiplier() {
            return get(BOOST_SPEED_MULTIPLIER);
        }

        @Override
        public int boostLevel1Ticks() {
            return get(BOOST_LEVEL_1_TICKS);
        }

        @Override
        public int boostLevel2Ticks() {
            return get(BOOST_LEVEL_2_TICKS);
        }

        @Override
        public int boostLevel3Ticks() {
            return get(BOOST_LEVEL_3_TICKS);
        }

        @Override
        public double fuelConsumption() {
            return get(FUEL_CONSUMPTION);
        }

        @Override
        public double underRevSpeedFactor() {
            return get(UNDER_REV_SPEED_FACTOR);
        }
    };

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // The section sets the key prefix, so this value is stored as general.accelerationFactor.
        builder.push("general");
        // By the formula in the comment, the allowed range 0.01 to 2.0 spans from 2.875 / 2.0 ≈
        // 1.4 s up to 2.875 / 0.01 = 287.5 s to reach full speed.
        ACCELERATION = builder
                .comment("Forward acceleration of the kart (not in under-rev mode). Full speed is reached in",
                        "2.875 / accelerationFactor seconds: 0.425 = about 6.8 s (default), 0.275 = 10.5 s, 0.25 = 11.5 s.",
                        "Max speed, boost and drift are not affected. Existing worlds keep the value already written here.")
                .defineInRange("accelerationFactor", ConfigCreateKart.DEFAULT_ACCELERATION, 0.01, 2.0);
        // This shares the 0.01 to 2.0 range with accelerationFactor but is a separate value, so
        // each one can be tuned on its own.
        BRAKING_FACTOR = builder
                .comment("Speed change for everything else: braking with the backward key, reversing, slowing back",
                        "to normal speed after a boost, and the under-rev mode (doubled there).",
                        "Default 0.275 = the 2.5.0 behaviour before acceleration and braking were separated.")
                .defineInRange("brakingFactor", ConfigCreateKart.DEFAULT_BRAKING_FACTOR, 0.01, 2.0);
        // Both turning strengths use the range 0.0 to 30.0, and nothing here forces
        // driftRotationStrength to be above rotationStrength.
        ROTATION_STRENGTH = builder
                .comment("Turning speed (degrees per tick) when steering normally.")
                .defineInRange("rotationStrength", ConfigCreateKart.DEFAULT_ROTATION_STRENGTH, 0.0, 30.0);
        DRIFT_ROTATION_STRENGTH = builder
                .comment("Turning speed (degrees per tick) while drifting.",
                        "Keep it above rotationStrength for a consistent drift.")
                .defineInRange("driftRotationStrength", ConfigCreateKart.DEFAULT_DRIFT_ROTATION_STRENGTH, 0.0, 30.0);
        MAX_UP_STEP = builder
                .comment("Height (in blocks) the kart can climb without jumping.")
                .defineInRange("maxUpStep", ConfigCreateKart.DEFAULT_MAX_UP_STEP, 0.0, 2.0);
        // With the range 0.0 to 1.0, kart-to-kart knockback can be reduced or switched off but
        // never raised above the original.
        KART_COLLISION_KNOCKBACK_FACTOR = builder
                .comment("Knockback between two karts, as a fraction of the original kart-to-kart knockback",
                        "(1.0 = original, 0.5 = half). Knockback and damage against mobs and players are not affected.")
                .defineInRange("kartCollisionKnockbackFactor", ConfigCreateKart.DEFAULT_KART_COLLISION_KNOCKBACK_FACTOR, 0.0, 1.0);
        builder.pop();

        builder.push("drift");
        // The upper bound matches the stated max forward speed of 1.15.
        DRIFT_MIN_SPEED = builder
                .comment("Minimum speed to start a drift (max forward speed is 1.15).")
                .defineInRange("driftMinSpeed", ConfigCreateKart.DEFAULT_DRIFT_MIN_SPEED, 0.0, 1.15);
        // comment attaches only to the next define, so this shared text appears above
        // driftLevel1Ticks alone. Each level is checked only against its own range of 1 to 1200
        // ticks, at most 60 s, so the spec does not require level 1 < level 2 < level 3.
        DRIFT_LEVEL_1_TICKS = builder
                .comment("Drift time (ticks, 20 = 1 second) needed to reach charge level 1, 2 and 3.",
                        "Releasing the drift key at level 1+ gives a boost.")
                .defineInRange("driftLevel1Ticks", ConfigCreateKart.DEFAULT_DRIFT_LEVEL_1_TICKS, 1, 1200);
        DRIFT_LEVEL_2_TICKS = builder.defineInRange("driftLevel2Ticks", ConfigCreateKart.DEFAULT_DRIFT_LEVEL_2_TICKS, 1, 1200);
        DRIFT_LEVEL_3_TICKS = builder.defineInRange("driftLevel3Ticks", ConfigCreateKart.DEFAULT_DRIFT_LEVEL_3_TICKS, 1, 1200);
        // The floor of 1.0 keeps a boost from lowering max speed. At the ceiling of 3.0, a max
        // speed of 1.15 becomes 3.45.
        BOOST_SPEED_MULTIPLIER = builder
                .comment("Max speed multiplier during a boost.")
                .defineInRange("boostSpeedMultiplier", ConfigCreateKart.DEFAULT_BOOST_SPEED_MULTIPLIER, 1.0, 3.0);
        // The boost ranges start at 0, so a level may give no boost time at all. As with the drift
        // levels, the shared comment sits only on level 1.
        BOOST_LEVEL_1_TICKS = builder
                .comment("Boost duration (ticks) for drift levels 1, 2 and 3.")
                .defineInRange("boostLevel1Ticks", ConfigCreateKart.DEFAULT_BOOST_LEVEL_1_TICKS, 0, 1200);
        BOOST_LEVEL_2_TICKS = builder.defineInRange("boostLevel2Ticks", ConfigCreateKart.DEFAULT_BOOST_LEVEL_2_TICKS, 0, 1200);
        BOOST_LEVEL_3_TICKS = builder.defineInRange("boostLevel3Ticks", ConfigCreateKart.DEFAULT_BOOST_LEVEL_3_TICKS, 0, 1200);
        builder.pop();

        builder.push("fuel");
        // Worked number: at full speed 1.15, a value of 1.0 burns 1.15 per tick. A full 16000 tank
        // then lasts about 13913 ticks, roughly 11.6 minutes, and one coal lasts about 435 ticks.
        FUEL_CONSUMPTION = builder
                .comment("Fuel consumed per tick, multiplied by the current speed (1.15 at full speed).",
                        "A full tank holds 16000 fuel; one coal gives 500.")
                .defineInRange("fuelConsumption", ConfigCreateKart.DEFAULT_FUEL_CONSUMPTION, 0.0, 100.0);
        // By the comment's definition, 0.0 gives an empty tank no forward speed, and 1.0 keeps the
        // normal max speed.
        UNDER_REV_SPEED_FACTOR = builder
                .comment("Under-rev mode (empty tank): the kart keeps driving slowly instead of stopping.",
                        "Max forward speed when the tank is empty, as a fraction of the normal max speed.",
                        "Default 0.3043 (= 0.35 / 1.15, the historical behaviour).")
                .defineInRange("underRevSpeedFactor", ConfigCreateKart.DEFAULT_UNDER_REV_SPEED_FACTOR, 0.0, 1.0);
        builder.pop();

        // The spec is built after the last pop, so all three sections are included.
        SERVER_SPEC = builder.build();
    }

    private NeoForgeServerConfig() {
    }

    // Falls back to the default while the config file is not loaded yet.
    private static int get(ModConfigSpec.IntValue value) {
        // This overload serves the six tick counts. getDefault returns the ConfigCreateKart
        // constant passed to defineInRange.
        return SERVER_SPEC.isLoaded() ? value.get() : value.getDefault();
    }

    private static double get(ModConfigSpec.DoubleValue value) {
        // This overload serves the other ten values, and the boxed Double from get or getDefault
        // is unboxed here.
        return SERVER_SPEC.isLoaded() ? value.get() : value.getDefault();
    }
}
