/*
 * Registers the mod's nine blocks through one helper and keeps each as a Supplier. ModItems,
 * ModBlockEntities and ModTabs read these suppliers. Static fields initialize from top to bottom,
 * so registration follows declaration order, and init only forces that initialization to happen.
 */
package net.ralvanor.createkart.init;

import java.util.function.Supplier;

import net.minecraft.class_2248;
import net.minecraft.class_7923;
import net.ralvanor.createkart.block.KartMotorBlock;
import net.ralvanor.createkart.block.KartPartBlock;
import net.ralvanor.createkart.block.RoueBlock;
import net.ralvanor.createkart.block.SiegeBlock;
import net.ralvanor.createkart.block.TireStackBlock;
import net.ralvanor.createkart.platform.Services;

public final class ModBlocks {

    public static final Supplier<KartMotorBlock> KART_MOTOR = register(
            "kart_motor",
            KartMotorBlock::new
    );

    public static final Supplier<RoueBlock> ROUE = register(
            "roue",
            RoueBlock::new
    );

    /**
     * Tire stacks come from the platform helper rather than a constructor reference, so the
     * platform's subclass is the one registered. The argument is the tire count: 2 here, and 3 and
     * 4 in the next two entries.
     */
    public static final Supplier<TireStackBlock> ROUE_PACK_2 = register(
            "roue_pack_2",
            () -> Services.PLATFORM.tireStackBlock(2)
    );

    public static final Supplier<TireStackBlock> ROUE_PACK_3 = register(
            "roue_pack_3",
            () -> Services.PLATFORM.tireStackBlock(3)
    );

    public static final Supplier<TireStackBlock> ROUE_PACK_4 = register(
            "roue_pack_4",
            () -> Services.PLATFORM.tireStackBlock(4)
    );

    /**
     * Three blocks share KartPartBlock and differ only by the static factory used: exhaust, bumper
     * and chassis.
     */
    public static final Supplier<KartPartBlock> ECHAPEMENT = register(
            "echapement",
            KartPartBlock::exhaust
    );

    public static final Supplier<SiegeBlock> SIEGE = register(
            "siege",
            SiegeBlock::new
    );

    public static final Supplier<KartPartBlock> PARCHOQUE = register(
            "parchoque",
            KartPartBlock::bumper
    );

    public static final Supplier<KartPartBlock> CHASSIE = register(
            "chassie",
            KartPartBlock::chassis
    );

    private ModBlocks() {
    }

    /**
     * Every block goes to the class_2248 registry, and the bare path is the only name the caller
     * supplies.
     */
    private static <B extends class_2248> Supplier<B> register(String path, Supplier<B> factory) {
        return Services.REGISTRY.register(class_7923.field_41175, path, factory);
    }

    /** Forces class loading so the static registrations run. */
    @SuppressWarnings("EmptyMethod")
    public static void init() {
    }
}
