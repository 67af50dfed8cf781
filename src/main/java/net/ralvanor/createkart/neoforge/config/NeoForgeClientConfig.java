/*
 * Defines the client-side drift camera and drift hint options as a ModConfigSpec and exposes them
 * through a ClientConfigCreateKart.Source adapter. The static block builds the spec in a camera
 * section and a hints section. SOURCE reads the live values once the spec is loaded. Every default
 * comes from a ClientConfigCreateKart constant, so the spec and the unloaded fallback agree.
 */
package net.ralvanor.createkart.neoforge.config;

import net.neoforged.neoforge.common.ModConfigSpec;
import net.ralvanor.createkart.client.ClientConfigCreateKart;

public final class NeoForgeClientConfig {
    public static final ModConfigSpec SPEC;

    private static final ModConfigSpec.BooleanValue DRIFT_CAMERA_ENABLED;
    private static final ModConfigSpec.DoubleValue DRIFT_CAMERA_STRENGTH;
    private static final ModConfigSpec.BooleanValue DRIFT_HINT_ENABLED;
    private static final ModConfigSpec.BooleanValue DRIFT_HINT_ALWAYS;

    // Falls back to the defaults while the config file is not loaded yet.
    public static final ClientConfigCreateKart.Source SOURCE = new ClientConfigCreateKart.Source() {
        @Override
        public boolean driftCameraEnabled() {
            // getDefault returns the constant passed to define below, so the value before loading
            // and a freshly written file match.
            return SPEC.isLoaded() ? DRIFT_CAMERA_ENABLED.get() : DRIFT_CAMERA_ENABLED.getDefault();
        }

        @Override
        public double driftCameraStrength() {
            return SPEC.isLoaded() ? DRIFT_CAMERA_STRENGTH.get() : DRIFT_CAMERA_STRENGTH.getDefault();
        }

        @Override
        public boolean driftHintEnabled() {
            return SPEC.isLoaded() ? DRIFT_HINT_ENABLED.get() : DRIFT_HINT_ENABLED.getDefault();
        }

        @Override
        public boolean driftHintAlways() {
            return SPEC.isLoaded() ? DRIFT_HINT_ALWAYS.get() : DRIFT_HINT_ALWAYS.getDefault();
        }
    };

    static {
        // The value fields are assigned here, after SOURCE has been created. That order works
        // because SOURCE's methods read the fields only when called, after class initialisation
        // has finished.
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // push opens a section, so the key lands as camera.driftCameraFollow. Each push needs a
        // matching pop before the next section starts.
        builder.push("camera");
        DRIFT_CAMERA_ENABLED = builder
                .comment("While you drift, your camera follows the rotation of your kart.",
                        "Disable it if moving cameras make you uncomfortable.")
                .define("driftCameraFollow", ClientConfigCreateKart.DEFAULT_DRIFT_CAMERA_ENABLED);
        DRIFT_CAMERA_STRENGTH = builder
                .comment("How much of the kart rotation the camera follows while drifting.",
                        "1.0 = the kart stays centred, 0.5 = half of the rotation, 0.0 = no effect.")
                .defineInRange("driftCameraStrength", ClientConfigCreateKart.DEFAULT_DRIFT_CAMERA_STRENGTH, 0.0, 1.0);
        builder.pop();

        builder.push("hints");
        DRIFT_HINT_ENABLED = builder
                .comment("Once per game session, the first time you reach drift speed, a short message",
                        "in the action bar reminds you which keys make the kart drift.")
                .define("driftHint", ClientConfigCreateKart.DEFAULT_DRIFT_HINT_ENABLED);
        // This is a separate flag, and nothing in the spec makes it depend on driftHint.
        DRIFT_HINT_ALWAYS = builder
                .comment("Testing aid: show the drift reminder every time you reach drift speed (not only once).")
                .define("driftHintAlways", ClientConfigCreateKart.DEFAULT_DRIFT_HINT_ALWAYS);
        builder.pop();

        // SPEC is built only after every define, so it contains all four values.
        SPEC = builder.build();
    }

    private NeoForgeClientConfig() {
    }
}
