/*
 * Holds the kart tuning settings behind a swappable Source. The static getters read whichever
 * Source was last passed to bind, and use the built-in DEFAULTS until then. Decimal settings are
 * stored as doubles in Source and narrowed to float by the getters, while tick counts pass through
 * as ints. Drift and boost thresholds each come in three levels, and boostTicks maps a level
 * number to its boost duration.
 */
package net.ralvanor.createkart;

public final class ConfigCreateKart {
	/**
	 * Supplies every setting value. The getters call into the active Source on each read rather
	 * than caching, so an implementation can return values that change after bind.
	 */
	public interface Source {
		double acceleration();
		double brakingFactor();
		double rotationStrength();
		double driftRotationStrength();
		double maxUpStep();
		double kartCollisionKnockbackFactor();
		double driftMinSpeed();
		int driftLevel1Ticks();
		int driftLevel2Ticks();
		int driftLevel3Ticks();
		double boostSpeedMultiplier();
		int boostLevel1Ticks();
		int boostLevel2Ticks();
		int boostLevel3Ticks();
		double fuelConsumption();
		double underRevSpeedFactor();
	}

	public static final double DEFAULT_ACCELERATION = 0.425;
	public static final double DEFAULT_BRAKING_FACTOR = 0.275;
	public static final double DEFAULT_ROTATION_STRENGTH = 3.75;
	public static final double DEFAULT_DRIFT_ROTATION_STRENGTH = 5.175;
	public static final double DEFAULT_MAX_UP_STEP = 1.0;
	public static final double DEFAULT_KART_COLLISION_KNOCKBACK_FACTOR = 0.5;
	public static final double DEFAULT_DRIFT_MIN_SPEED = 0.85;
	public static final int DEFAULT_DRIFT_LEVEL_1_TICKS = 20;
	public static final int DEFAULT_DRIFT_LEVEL_2_TICKS = 40;
	public static final int DEFAULT_DRIFT_LEVEL_3_TICKS = 60;
	public static final double DEFAULT_BOOST_SPEED_MULTIPLIER = 1.3;
	public static final int DEFAULT_BOOST_LEVEL_1_TICKS = 15;
	public static final int DEFAULT_BOOST_LEVEL_2_TICKS = 30;
	public static final int DEFAULT_BOOST_LEVEL_3_TICKS = 45;
	public static final double DEFAULT_FUEL_CONSUMPTION = 2.0;
	/**
	 * Kept at full double precision here; the getter casts it to float, so digits beyond float
	 * precision are lost on each read.
	 */
	public static final double DEFAULT_UNDER_REV_SPEED_FACTOR = 0.30434782608695654;
	/**
	 * Returns each DEFAULT_ constant unchanged. Because it is the initial value of source, the
	 * getters return usable values even if bind is never called.
	 */
	public static final Source DEFAULTS = new Source() {
		@Override public double acceleration() { return DEFAULT_ACCELERATION; }
		@Override public double brakingFactor() { return DEFAULT_BRAKING_FACTOR; }
		@Override public double rotationStrength() { return DEFAULT_ROTATION_STRENGTH; }
		@Override public double driftRotationStrength() { return DEFAULT_DRIFT_ROTATION_STRENGTH; }
		@Override public double maxUpStep() { return DEFAULT_MAX_UP_STEP; }
		@Override public double kartCollisionKnockbackFactor() { return DEFAULT_KART_COLLISION_KNOCKBACK_FACTOR; }
		@Override public double driftMinSpeed() { return DEFAULT_DRIFT_MIN_SPEED; }
		@Override public int driftLevel1Ticks() { return DEFAULT_DRIFT_LEVEL_1_TICKS; }
		@Override public int driftLevel2Ticks() { return DEFAULT_DRIFT_LEVEL_2_TICKS; }
		@Override public int driftLevel3Ticks() { return DEFAULT_DRIFT_LEVEL_3_TICKS; }
		@Override public double boostSpeedMultiplier() { return DEFAULT_BOOST_SPEED_MULTIPLIER; }
		@Override public int boostLevel1Ticks() { return DEFAULT_BOOST_LEVEL_1_TICKS; }
		@Override public int boostLevel2Ticks() { return DEFAULT_BOOST_LEVEL_2_TICKS; }
		@Override public int boostLevel3Ticks() { return DEFAULT_BOOST_LEVEL_3_TICKS; }
		@Override public double fuelConsumption() { return DEFAULT_FUEL_CONSUMPTION; }
		@Override public double underRevSpeedFactor() { return DEFAULT_UNDER_REV_SPEED_FACTOR; }
	};

	/**
	 * Every getter reads through this one static field, so a single bind swaps all settings at
	 * once for later calls. If bind is given null, every getter then throws NullPointerException.
	 */
	private static Source source = DEFAULTS;

	private ConfigCreateKart() {
	}

	/**
	 * Replaces the active Source with no null check and no copy, so later getter calls delegate
	 * straight to the given object.
	 */
	public static void bind(Source configSource) {
		source = configSource;
	}

	/**
	 * Each float getter casts the Source's double. For example, 0.425 becomes the nearest float,
	 * and a double beyond float range becomes infinity.
	 */
	public static float acceleration() { return (float) source.acceleration(); }
	public static float kartCollisionKnockbackFactor() { return (float) source.kartCollisionKnockbackFactor(); }
	public static float brakingFactor() { return (float) source.brakingFactor(); }
	public static float rotationStrength() { return (float) source.rotationStrength(); }
	public static float driftRotationStrength() { return (float) source.driftRotationStrength(); }
	public static float maxUpStep() { return (float) source.maxUpStep(); }
	public static float fuelConsumption() { return (float) source.fuelConsumption(); }
	public static float underRevSpeedFactor() { return (float) source.underRevSpeedFactor(); }

	public static float driftMinSpeed() { return (float) source.driftMinSpeed(); }
	/**
	 * Tick counts pass through unchanged. Nothing here checks that level 1 is below level 2 and
	 * level 2 is below level 3.
	 */
	public static int driftLevel1Ticks() { return source.driftLevel1Ticks(); }
	public static int driftLevel2Ticks() { return source.driftLevel2Ticks(); }
	public static int driftLevel3Ticks() { return source.driftLevel3Ticks(); }
	public static float boostSpeedMultiplier() { return (float) source.boostSpeedMultiplier(); }

	/**
	 * Maps a level to its tick count. For example, boostTicks(2) returns boostLevel2Ticks, which
	 * is 30 under DEFAULTS. Any level outside 1 to 3, including 0 or a negative level, yields 0.
	 */
	public static int boostTicks(int level) {
		return switch (level) {
			case 1 -> source.boostLevel1Ticks();
			case 2 -> source.boostLevel2Ticks();
			case 3 -> source.boostLevel3Ticks();
			default -> 0;
		};
	}
}
