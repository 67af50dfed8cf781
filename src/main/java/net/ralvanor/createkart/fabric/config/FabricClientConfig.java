/*
 * Builds a config spec with a camera section and a hints section holding four client options, and
 * exposes them through SOURCE, a ClientConfigCreateKart.Source. The static block runs once, in a
 * fixed order: the builder collects the options, build() turns them into SPEC, and only then is
 * SOURCE created, because its getters read SPEC. Each getter checks SPEC.isLoaded() on every call,
 * so it returns the declared default until the spec is loaded and the stored value after.
 */
package net.ralvanor.createkart.fabric.config;

import net.neoforged.neoforge.common.ModConfigSpec;
import net.ralvanor.createkart.client.ClientConfigCreateKart;

/**
 * Client-side settings for the drift camera and the drift hint.
 *
 * <p>The live values are exposed through {@link #SOURCE} as a
 * {@link ClientConfigCreateKart.Source}; the defaults are used until the spec is loaded.
 */
public final class FabricClientConfig {

    /**
     * Built once in the static block; its isLoaded() result decides, on every call, whether SOURCE
     * reads the stored values or the defaults.
     */
    public static final ModConfigSpec SPEC;

    /**
     * Handles returned by the builder, one per option; they are read only through SOURCE.
     */
    private static final ModConfigSpec.BooleanValue DRIFT_CAMERA_ENABLED;
    private static final ModConfigSpec.DoubleValue DRIFT_CAMERA_STRENGTH;
    private static final ModConfigSpec.BooleanValue DRIFT_HINT_ENABLED;
    private static final ModConfigSpec.BooleanValue DRIFT_HINT_ALWAYS;

    public static final ClientConfigCreateKart.Source SOURCE;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // Each push opens a named section and the matching pop closes it, so driftCameraFollow and
        // driftCameraStrength sit under camera. A missing pop would nest the next section inside
        // this one.
        builder.push("camera");
        DRIFT_CAMERA_ENABLED =
                builder.comment(
                                "While you drift, your camera follows the rotation of your kart.",
                                "Disable it if moving cameras make you uncomfortable.")
                        .define("driftCameraFollow", ClientConfigCreateKart.DEFAULT_DRIFT_CAMERA_ENABLED);
        // The spec checks this value against 0.0 to 1.0; at 0.5 the camera follows half of the
        // kart's rotation.
        DRIFT_CAMERA_STRENGTH =
                builder.comment(
                                "How much of the kart rotation the camera follows while drifting.",
                                "1.0 = the kart stays centred, 0.5 = half of the rotation, 0.0 = no effect.")
                        .defineInRange("driftCameraStrength", ClientConfigCreateKart.DEFAULT_DRIFT_CAMERA_STRENGTH, 0.0, 1.0);
        builder.pop();

        builder.push("hints");
        DRIFT_HINT_ENABLED =
                builder.comment(
                                "Once per game session, the first time you reach drift speed, a short message",
                                "in the action bar reminds you which keys make the kart drift.")
                        .define("driftHint", ClientConfigCreateKart.DEFAULT_DRIFT_HINT_ENABLED);
        // A comment attaches to the next define only, so this one describes driftHintAlways and
        // not driftHint.
        DRIFT_HINT_ALWAYS =
                builder.comment("Testing aid: show the drift reminder every time you reach drift speed (not only once).")
                        .define("driftHintAlways", ClientConfigCreateKart.DEFAULT_DRIFT_HINT_ALWAYS);
        builder.pop();

        SPEC = builder.build();

        // Assigned after SPEC because every getter reads SPEC. Before loading,
        // driftCameraStrength() returns the registered default without calling get().
        SOURCE = new ClientConfigCreateKart.Source() {

            @Override
            public boolean driftCameraEnabled() {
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
    }

    /**
     * Holds only static members, so it is never instantiated.
     */
    private FabricClientConfig() {}
}
