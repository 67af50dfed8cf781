/*
 * Registers 36 items: a display item for the kart motor block, eight plain block items for the
 * other parts and tire stacks, sixteen KartItem variants, ten IncompleteKartItem stages and one
 * train casing piece. Each field is a Supplier from the shared register helper. Initializing this
 * class reads ModBlocks fields, which loads ModBlocks if it has not already run. Fields register
 * in declaration order, and ModTabs later reads some of them.
 */
package net.ralvanor.createkart.init;

import java.util.function.Supplier;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_7923;
import net.ralvanor.createkart.item.IncompleteKartItem;
import net.ralvanor.createkart.item.KartItem;
import net.ralvanor.createkart.item.KartMotorDisplayItem;
import net.ralvanor.createkart.item.PieceoftraincasingItem;
import net.ralvanor.createkart.platform.Services;

public final class ModItems {

    /**
     * The kart motor uses KartMotorDisplayItem instead of the block() helper. It still wraps
     * ModBlocks.KART_MOTOR with default class_1792.class_1793 settings.
     */
    public static final Supplier<class_1792> KART_MOTOR = register(
            "kart_motor",
            () -> new KartMotorDisplayItem(ModBlocks.KART_MOTOR.get(), new class_1792.class_1793())
    );

    /**
     * Each part and tire stack becomes a class_1747 through block(). The path here matches the
     * block's path in ModBlocks, for example roue_pack_2 for ROUE_PACK_2.
     */
    public static final Supplier<class_1792> ROUE = block("roue", ModBlocks.ROUE);

    public static final Supplier<class_1792> ROUE_PACK_2 = block("roue_pack_2", ModBlocks.ROUE_PACK_2);

    public static final Supplier<class_1792> ROUE_PACK_3 = block("roue_pack_3", ModBlocks.ROUE_PACK_3);

    public static final Supplier<class_1792> ROUE_PACK_4 = block("roue_pack_4", ModBlocks.ROUE_PACK_4);

    public static final Supplier<class_1792> ECHAPEMENT = block("echapement", ModBlocks.ECHAPEMENT);

    public static final Supplier<class_1792> SIEGE = block("siege", ModBlocks.SIEGE);

    public static final Supplier<class_1792> PARCHOQUE = block("parchoque", ModBlocks.PARCHOQUE);

    public static final Supplier<class_1792> CHASSIE = block("chassie", ModBlocks.CHASSIE);

    /**
     * Each kart item takes the colour name that ends its path (kart_red gives red) and an int
     * constant. The same pattern repeats for all sixteen entries, and two-word names such as
     * light_blue keep their underscore.
     */
    public static final Supplier<class_1792> KART_RED = register(
            "kart_red", () -> new KartItem("red", 0xB1060F)
    );

    public static final Supplier<class_1792> KART_BLUE = register(
            "kart_blue", () -> new KartItem("blue", 0x075A8E)
    );

    public static final Supplier<class_1792> KART_GREEN = register(
            "kart_green", () -> new KartItem("green", 0x239342)
    );

    public static final Supplier<class_1792> KART_YELLOW = register(
            "kart_yellow", () -> new KartItem("yellow", 0xEEDA78)
    );

    public static final Supplier<class_1792> KART_BLACK = register(
            "kart_black", () -> new KartItem("black", 0x1E1F22)
    );

    public static final Supplier<class_1792> KART_WHITE = register(
            "kart_white", () -> new KartItem("white", 0xF1F1F1)
    );

    public static final Supplier<class_1792> KART_ORANGE = register(
            "kart_orange", () -> new KartItem("orange", 0xCE6F43)
    );

    public static final Supplier<class_1792> KART_MAGENTA = register(
            "kart_magenta", () -> new KartItem("magenta", 0xB55396)
    );

    public static final Supplier<class_1792> KART_LIGHT_BLUE = register(
            "kart_light_blue", () -> new KartItem("light_blue", 0x31A1DE)
    );

    public static final Supplier<class_1792> KART_LIME = register(
            "kart_lime", () -> new KartItem("lime", 0x38A03B)
    );

    public static final Supplier<class_1792> KART_PINK = register(
            "kart_pink", () -> new KartItem("pink", 0xC77DBB)
    );

    public static final Supplier<class_1792> KART_GRAY = register(
            "kart_gray", () -> new KartItem("gray", 0x393B40)
    );

    public static final Supplier<class_1792> KART_LIGHT_GRAY = register(
            "kart_light_gray", () -> new KartItem("light_gray", 0x949494)
    );

    public static final Supplier<class_1792> KART_CYAN = register(
            "kart_cyan", () -> new KartItem("cyan", 0x0BC4D0)
    );

    public static final Supplier<class_1792> KART_PURPLE = register(
            "kart_purple", () -> new KartItem("purple", 0x640162)
    );

    public static final Supplier<class_1792> KART_BROWN = register(
            "kart_brown", () -> new KartItem("brown", 0x654321)
    );

    /**
     * The stage number does not appear in the key. Stages 1 to 4 take 1roue to 4roue, stage 5
     * takes parchoque, stage 6 takes siege, and stages 7 to 10 take 1_echappement to
     * 4_echappement, so moving a stage means editing both its path and its key.
     */
    public static final Supplier<class_1792> INCOMPLETE_KART_STAGE_1 = register(
            "incomplete_kart_stage_1",
            () -> new IncompleteKartItem("1roue")
    );

    public static final Supplier<class_1792> INCOMPLETE_KART_STAGE_2 = register(
            "incomplete_kart_stage_2",
            () -> new IncompleteKartItem("2roue")
    );

    public static final Supplier<class_1792> INCOMPLETE_KART_STAGE_3 = register(
            "incomplete_kart_stage_3",
            () -> new IncompleteKartItem("3roue")
    );

    public static final Supplier<class_1792> INCOMPLETE_KART_STAGE_4 = register(
            "incomplete_kart_stage_4",
            () -> new IncompleteKartItem("4roue")
    );

    public static final Supplier<class_1792> INCOMPLETE_KART_STAGE_5 = register(
            "incomplete_kart_stage_5",
            () -> new IncompleteKartItem("parchoque")
    );

    public static final Supplier<class_1792> INCOMPLETE_KART_STAGE_6 = register(
            "incomplete_kart_stage_6",
            () -> new IncompleteKartItem("siege")
    );

    public static final Supplier<class_1792> INCOMPLETE_KART_STAGE_7 = register(
            "incomplete_kart_stage_7",
            () -> new IncompleteKartItem("1_echappement")
    );

    public static final Supplier<class_1792> INCOMPLETE_KART_STAGE_8 = register(
            "incomplete_kart_stage_8",
            () -> new IncompleteKartItem("2_echappement")
    );

    public static final Supplier<class_1792> INCOMPLETE_KART_STAGE_9 = register(
            "incomplete_kart_stage_9",
            () -> new IncompleteKartItem("3_echappement")
    );

    public static final Supplier<class_1792> INCOMPLETE_KART_STAGE_10 = register(
            "incomplete_kart_stage_10",
            () -> new IncompleteKartItem("4_echappement")
    );

    /**
     * The registry path, piece_of_train_casing, is written with underscores, unlike the field name
     * and the class name.
     */
    public static final Supplier<class_1792> PIECEOFTRAINCASING = register(
            "piece_of_train_casing",
            PieceoftraincasingItem::new
    );

    private ModItems() {
    }

    /**
     * Every item goes to the class_1792 registry under the bare path. Factories take no
     * parameters, so any settings are fixed inside each lambda.
     */
    private static Supplier<class_1792> register(String path, Supplier<class_1792> factory) {
        return Services.REGISTRY.register(class_7923.field_41178, path, factory);
    }

    /**
     * Takes the block Supplier rather than the block, so block.get() runs inside the item factory.
     * Each block item gets a new default class_1792.class_1793, so none of them carries custom
     * item settings.
     */
    private static Supplier<class_1792> block(String path, Supplier<? extends class_2248> block) {
        return register(path, () -> new class_1747(block.get(), new class_1792.class_1793()));
    }

    /** Forces class loading so the static registrations run. */
    @SuppressWarnings("EmptyMethod")
    public static void init() {
    }
}
