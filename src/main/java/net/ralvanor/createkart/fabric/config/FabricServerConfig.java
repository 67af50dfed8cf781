/*
 * Builds the server gameplay spec in three sections (general, drift and fuel) holding sixteen
 * values, and exposes them through SOURCE, a ConfigCreateKart.Source. The static block defines
 * every option, builds SERVER_SPEC, and then creates SOURCE, whose sixteen getters each pass one
 * handle to the get overload that matches its type. Both overloads test SERVER_SPEC.isLoaded() on
 * each call. Before loading they return the registered default, and after loading they return the
 * stored value, so callers need not wait for loading before they read a value.
 */
package net.ralvanor.createkart.fabric.config;

import net.neoforged.neoforge.common.ModConfigSpec;
import net.ralvanor.createkart.ConfigCreateKart;

/**
 * Server-side gameplay tuning. The live values are exposed through
 * {@link #SOURCE} as a {@link ConfigCreateKart.Source}; the defaults are used
 * until the spec is loaded.
 */
public final class FabricServerConfig {

    /**
     * Built once in the static block; both get overloads test its isLoaded() on every call.
     */
    public static final ModConfigSpec SERVER_SPEC;

    private static final ModConfigSpec.DoubleValue ACCELERATION;
    private static final ModConfigSpec.DoubleValue BRAKING_FACTOR;
    private static final ModConfigSpec.DoubleValue ROTATION_STRENGTH;
    private static final ModConfigSpec.DoubleValue DRIFT_ROTATION_STRENGTH;
    private static final ModConfigSpec.DoubleValue MAX_UP_STEP;
    private static final ModConfigSpec.DoubleValue KART_COLLISION_KNOCKBACK_FACTOR;

    /**
     * Declared here but defined in the fuel section, which the static block builds after drift;
     * only the push and pop order decides where an option appears.
     */
    private static final ModConfigSpec.DoubleValue FUEL_CONSUMPTION;
    private static final ModConfigSpec.DoubleValue UNDER_REV_SPEED_FACTOR;

    private static final ModConfigSpec.DoubleValue DRIFT_MIN_SPEED;
    /**
     * Tick thresholds for the three drift charge levels. Each one is range-checked on its own, so
     * nothing here keeps level 1 below level 2 or level 2 below level 3.
     */
    private static final ModConfigSpec.IntValue DRIFT_LEVEL_1_TICKS;
    private static final ModConfigSpec.IntValue DRIFT_LEVEL_2_TICKS;
    private static final ModConfigSpec.IntValue DRIFT_LEVEL_3_TICKS;
    private static final ModConfigSpec.DoubleValue BOOST_SPEED_MULTIPLIER;
    private static final ModConfigSpec.IntValue BOOST_LEVEL_1_TICKS;
    private static final ModConfigSpec.IntValue BOOST_LEVEL_2_TICKS;
    private static final ModConfigSpec.IntValue BOOST_LEVEL_3_TICKS;

    public static final ConfigCreateKart.Source SOURCE;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.push("general");
        // Using the formula in its comment, the range 0.01 to 2.0 spans 2.875 / 0.01 = 287.5 s
        // down to 2.875 / 2.0 ≈ 1.44 s to full speed.
        ACCELERATION =
                builder.comment(
                                "Forward acceleration of the kart (not in under-rev mode). Full speed is reached in",
                                "2.875 / accelerationFactor seconds: 0.425 = about 6.8 s (default), 0.275 = 10.5 s, 0.25 = 11.5 s.",
                                "Max speed, boost and drift are not affected. Existing worlds keep the value already written here.")
                        .defineInRange("accelerationFactor", ConfigCreateKart.DEFAULT_ACCELERATION, 0.01, 2.0);
        BRAKING_FACTOR =
                builder.comment(
                                "Speed change for everything else: braking with the backward key, reversing, slowing back",
                                "to normal speed after a boost, and the under-rev mode (doubled there).",
                                "Default 0.275 = the 2.5.0 behaviour before acceleration and braking were separated.")
                        .defineInRange("brakingFactor", ConfigCreateKart.DEFAULT_BRAKING_FACTOR, 0.01, 2.0);
        ROTATION_STRENGTH =
                builder.comment("Turning speed (degrees per tick) when steering normally.")
                        .defineInRange("rotationStrength", ConfigCreateKart.DEFAULT_ROTATION_STRENGTH, 0.0, 30.0);
        // This range is checked apart from rotationStrength's, so the spec does not enforce the
        // "keep it above" advice.
        DRIFT_ROTATION_STRENGTH =
                builder.comment(
                                "Turning speed (degrees per tick) while drifting.",
                                "Keep it above rotationStrength for a consistent drift.")
                        .defineInRange("driftRotationStrength", ConfigCreateKart.DEFAULT_DRIFT_ROTATION_STRENGTH, 0.0, 30.0);
        MAX_UP_STEP =
                builder.comment("Height (in blocks) the kart can climb without jumping.")
                        .defineInRange("maxUpStep", ConfigCreateKart.DEFAULT_MAX_UP_STEP, 0.0, 2.0);
        KART_COLLISION_KNOCKBACK_FACTOR =
                builder.comment(
                                "Knockback between two karts, as a fraction of the original kart-to-kart knockback",
                                "(1.0 = original, 0.5 = half). Knockback and damage against mobs and players are not affected.")
                        .defineInRange("kartCollisionKnockbackFactor", ConfigCreateKart.DEFAULT_KART_COLLISION_KNOCKBACK_FACTOR, 0.0, 1.0);
        builder.pop();

        builder.push("drift");
        // The upper bound equals the max forward speed named in the comment, 1.15.
        DRIFT_MIN_SPEED =
                builder.comment("Minimum speed to start a drift (max forward speed is 1.15).")
                        .defineInRange("driftMinSpeed", ConfigCreateKart.DEFAULT_DRIFT_MIN_SPEED, 0.0, 1.15);
        DRIFT_LEVEL_1_TICKS =
                builder.comment(
                                "Drift time (ticks, 20 = 1 second) needed to reach charge level 1, 2 and 3.",
                                "Releasing the drift key at level 1+ gives a boost.")
                        .defineInRange("driftLevel1Ticks", ConfigCreateKart.DEFAULT_DRIFT_LEVEL_1_TICKS, 1, 1200);
        // Levels 2 and 3 have no comment of their own; the level 1 comment covers all three. Each
        // level allows 1 to 1200 ticks, which is 60 s at 20 ticks per second.
        DRIFT_LEVEL_2_TICKS =
                builder.defineInRange("driftLevel2Ticks", ConfigCreateKart.DEFAULT_DRIFT_LEVEL_2_TICKS, 1, 1200);
        DRIFT_LEVEL_3_TICKS =
                builder.defineInRange("driftLevel3Ticks", ConfigCreateKart.DEFAULT_DRIFT_LEVEL_3_TICKS, 1, 1200);
        // The lower bound of 1.0 means a boost can never cut the max speed.
        BOOST_SPEED_MULTIPLIER =
                builder.comment("Max speed multiplier during a boost.")
                        .defineInRange("boostSpeedMultiplier", ConfigCreateKart.DEFAULT_BOOST_SPEED_MULTIPLIER, 1.0, 3.0);
        // Unlike the drift levels, which start at 1, boost durations may be 0, meaning no boost
        // time for that level.
        BOOST_LEVEL_1_TICKS =
                builder.comment("Boost duration (ticks) for drift levels 1, 2 and 3.")
                        .defineInRange("boostLevel1Ticks", ConfigCreateKart.DEFAULT_BOOST_LEVEL_1_TICKS, 0, 1200);
        BOOST_LEVEL_2_TICKS =
                builder.defineInRange("boostLevel2Ticks", ConfigCreateKart.DEFAULT_BOOST_LEVEL_2_TICKS, 0, 1200);
        BOOST_LEVEL_3_TICKS =
                builder.defineInRange("boostLevel3Ticks", ConfigCreateKart.DEFAULT_BOOST_LEVEL_3_TICKS, 0, 1200);
        builder.pop();

        builder.push("fuel");
        // Following its comment, a value f uses 1.15 × f per tick at full speed, so with f = 1.0 a
        // 16000 tank lasts 16000 / 1.15 ≈ 13913 ticks, about 11.6 minutes. At 0.0 no fuel is used.
        FUEL_CONSUMPTION =
                builder.comment(
                                "Fuel consumed per tick, multiplied by the current speed (1.15 at full speed).",
                                "A full tank holds 16000 fuel; one coal gives 500.")
                        .defineInRange("fuelConsumption", ConfigCreateKart.DEFAULT_FUEL_CONSUMPTION, 0.0, 100.0);
        // 0.35 / 1.15 ≈ 0.3043, so the default caps an empty-tank kart at a speed of 0.35.
        UNDER_REV_SPEED_FACTOR =
                builder.comment(
                                "Under-rev mode (empty tank): the kart keeps driving slowly instead of stopping.",
                                "Max forward speed when the tank is empty, as a fraction of the normal max speed.",
                                "Default 0.3043 (= 0.35 / 1.15, the historical behaviour).")
                        .defineInRange("underRevSpeedFactor", ConfigCreateKart.DEFAULT_UNDER_REV_SPEED_FACTOR, 0.0, 1.0);
        builder.pop();

        // Called after the last pop, so every section is closed before the spec is built.
        SERVER_SPEC = builder.build();

        // Created after SERVER_SPEC because the get overloads read it. Java picks each overload
        // from the handle's declared type: IntValue handles resolve to the int version and
        // DoubleValue handles to the double one.
        SOURCE = new ConfigCreateKart.Source() {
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

            // Tick counts go through get(IntValue) and return int, matching the IntValue handles
            // defined in the drift section.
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
    }

    /**
     * Holds only static members, so it is never instantiated.
     */
    private FabricServerConfig() {
    }

    /**
     * Shares the loaded check with the double overload; the boxed Integer from get() or
     * getDefault() is unboxed to int.
     */
    private static int get(ModConfigSpec.IntValue value) {
        return SERVER_SPEC.isLoaded() ? value.get() : value.getDefault();
    }

    /**
     * Same rule for DoubleValue handles: the stored value once loaded, the registered default
     * before.
     */
    private static double get(ModConfigSpec.DoubleValue value) {
        return SERVER_SPEC.isLoaded() ? value.get() : value.getDefault();
    }
}
