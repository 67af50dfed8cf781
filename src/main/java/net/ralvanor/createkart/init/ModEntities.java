/*
 * Registers the kart and seat entity types. Each entry supplies a configured builder that first
 * passes through the platform's noVelocityUpdates. The shared helper then builds it with the plain
 * path and registers the result.
 */
package net.ralvanor.createkart.init;

import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_7923;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.entity.SeatEntity;
import net.ralvanor.createkart.platform.Services;

/**
 * Entity-type registry.
 */
public final class ModEntities {

    /**
     * Both types use the same class_1311 constant. The seat builder also calls method_5901, and it
     * passes Integer.MAX_VALUE to method_27300 where the kart passes 1.
     */
    public static final Supplier<class_1299<KartEntity>> KART = register(
            "kart",
            () -> Services.PLATFORM.noVelocityUpdates(
                    class_1299.class_1300.<KartEntity>method_5903(KartEntity::new, class_1311.field_17715)
                    .method_27299(64)
                    .method_27300(1)
                    .method_19947()
                    .method_17687(1.3F, 1.4F)
        )
    );

    /** Seat entity; not saved to disk. */
    public static final Supplier<class_1299<SeatEntity>> SEAT = register(
            "seat",
            () -> Services.PLATFORM.noVelocityUpdates(
                    class_1299.class_1300.<SeatEntity>method_5903(SeatEntity::new, class_1311.field_17715)
                    .method_17687(0.25F, 0.35F)
                    .method_27299(10)
                    .method_27300(Integer.MAX_VALUE)
                    .method_5901()
                    .method_19947()
        )
    );

    private ModEntities() {
    }

    private static <T extends class_1297> Supplier<class_1299<T>> register(
            String path,
            Supplier<class_1299.class_1300<T>> builder
    ) {
        // builder.get() is deferred into the registry factory, so the builder is created and built
        // at registration. method_5905 receives the bare path, not the namespaced id.
        return Services.REGISTRY.register(
                class_7923.field_41177,
                path,
                () -> builder.get().method_5905(path)
        );
    }

    /** Forces class loading so the static registrations run. */
    @SuppressWarnings("EmptyMethod")
    public static void init() {
    }
}
