package net.ralvanor.createkart.client;

/**
 * Accès commun aux valeurs de config CLIENTE lues par le rendu et les inputs.
 * Une source peut être liée via {@link #bind(Source)} ; à défaut, les valeurs
 * de {@link #DEFAULTS} sont utilisées.
 */
public final class ClientConfigCreateKart {
	private ClientConfigCreateKart() {
	}

	// Valeurs par défaut.
	public static final boolean DEFAULT_DRIFT_CAMERA_ENABLED = true;
	public static final double DEFAULT_DRIFT_CAMERA_STRENGTH = 1.0;
	public static final boolean DEFAULT_DRIFT_HINT_ENABLED = true;
	public static final boolean DEFAULT_DRIFT_HINT_ALWAYS = false;

	/** Source des valeurs de config cliente lues par cette classe. */
	public interface Source {
		boolean driftCameraEnabled();
		double driftCameraStrength();
		boolean driftHintEnabled();
		boolean driftHintAlways();
	}

	/** Valeurs constantes de repli, utilisées tant qu'aucune source n'est liée. */
	public static final Source DEFAULTS = new Source() {
		@Override public boolean driftCameraEnabled() { return DEFAULT_DRIFT_CAMERA_ENABLED; }
		@Override public double driftCameraStrength() { return DEFAULT_DRIFT_CAMERA_STRENGTH; }
		@Override public boolean driftHintEnabled() { return DEFAULT_DRIFT_HINT_ENABLED; }
		@Override public boolean driftHintAlways() { return DEFAULT_DRIFT_HINT_ALWAYS; }
	};

	// Source courante des valeurs
	private static Source source = DEFAULTS;

	/** Relie la source des valeurs de config cliente. */
	public static void bind(Source configSource) {
		// Getters cache nothing and ask the current source on each call, so a rebind applies from
		// the next read.
		source = configSource;
	}

	public static boolean driftCameraEnabled() {
		return source.driftCameraEnabled();
	}

	public static boolean driftHintEnabled() {
		return source.driftHintEnabled();
	}

	public static boolean driftHintAlways() {
		return source.driftHintAlways();
	}

	/** Force de rotation de la vue, convertie en float. */
	public static float driftCameraStrength() {
		// No clamping is done, so the source's value passes straight through. With the default
		// 1.0, the view turns by the full weighted kart yaw delta.
		return (float) source.driftCameraStrength();
	}
}
