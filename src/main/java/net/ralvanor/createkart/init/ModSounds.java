/*
 * Registers three kart sound events, one for each path, each built by the shared helper.
 */
package net.ralvanor.createkart.init;

import java.util.function.Supplier;

import net.minecraft.class_3414;
import net.minecraft.class_7923;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.platform.Services;

public final class ModSounds {

    public static final Supplier<class_3414> KART_IDLE = register(
            "kart_idle"
    );

    public static final Supplier<class_3414> KART_RUN = register(
            "kart_run"
    );

    public static final Supplier<class_3414> KART_DRIFT = register(
            "kart_drift"
    );

    private ModSounds() {
    }

    /**
     * CreateKart.id(path) names the sound event itself. The Fabric registry helper also turns the
     * same path into the registry key, so kart_idle ends up with the same id in both places.
     */
    private static Supplier<class_3414> register(String path) {
        return Services.REGISTRY.register(
                class_7923.field_41172,
                path,
                () -> class_3414.method_47908(CreateKart.id(path))
        );
    }

    /** Forces class loading so the static registrations run. */
    @SuppressWarnings("EmptyMethod")
    public static void init() {
    }
}
