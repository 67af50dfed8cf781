/*
 * Registers one block-entity type under the path kart_motor. The platform helper builds it for
 * KartMotorTileEntity and binds it to the kart motor block.
 */
package net.ralvanor.createkart.init;

import java.util.function.Supplier;

import net.minecraft.class_2591;
import net.minecraft.class_7923;
import net.ralvanor.createkart.block.entity.KartMotorTileEntity;
import net.ralvanor.createkart.platform.Services;

public final class ModBlockEntities {

    /**
     * Reading ModBlocks.KART_MOTOR inside the factory loads ModBlocks first if needed, so the
     * block exists before this type binds to it.
     */
    public static final Supplier<class_2591<KartMotorTileEntity>> KART_MOTOR =
            Services.REGISTRY.register(
                    class_7923.field_41181,
                    "kart_motor",
                    () -> Services.PLATFORM.blockEntityType(
                            KartMotorTileEntity::new,
                            ModBlocks.KART_MOTOR.get()
                    )
            );

    private ModBlockEntities() {
    }

    /** Forces class loading so the static registrations run. */
    @SuppressWarnings("EmptyMethod")
    public static void init() {
    }
}
