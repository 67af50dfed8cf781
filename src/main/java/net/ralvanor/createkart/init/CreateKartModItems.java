/*
 * Registers all of the mod's items in one deferred register: a block item for each of the nine
 * blocks in CreateKartModBlocks, sixteen colored kart items, ten incomplete-kart stage items and
 * one extra piece. Block items take their name from the block's RegistryObject id, which is known
 * when the field is declared. The block itself is fetched only inside the supplier. That works
 * because Forge runs block registration before item registration, so block.get() already has a
 * value when the item suppliers run. Loading this class also initialises CreateKartModBlocks
 * first, since the field initialisers read its RegistryObjects.
 */
package net.ralvanor.createkart.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralvanor.createkart.block.display.KartMotorDisplayItem;
import net.ralvanor.createkart.item.IncompleteKartItem;
import net.ralvanor.createkart.item.KartItem;
import net.ralvanor.createkart.item.PieceoftraincasingItem;

public class CreateKartModItems {

    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "create_kart");

    /**
     * The motor gets a KartMotorDisplayItem instead of a plain BlockItem, so it bypasses block()
     * but keeps the same id as the block.
     */
    public static final RegistryObject<Item> KART_MOTOR = REGISTRY.register(CreateKartModBlocks.KART_MOTOR.getId().m_135815_(),
            () -> new KartMotorDisplayItem(CreateKartModBlocks.KART_MOTOR.get(), new Item.Properties()));

    /**
     * Each of these fields goes through block(), which gives the item the block's name and wraps
     * the block in a plain BlockItem with default properties.
     */
    public static final RegistryObject<Item> ROUE = block(CreateKartModBlocks.ROUE);
    public static final RegistryObject<Item> ROUE_PACK_2 = block(CreateKartModBlocks.ROUE_PACK_2);
    public static final RegistryObject<Item> ROUE_PACK_3 = block(CreateKartModBlocks.ROUE_PACK_3);
    public static final RegistryObject<Item> ROUE_PACK_4 = block(CreateKartModBlocks.ROUE_PACK_4);
    public static final RegistryObject<Item> ECHAPEMENT = block(CreateKartModBlocks.ECHAPEMENT);
    public static final RegistryObject<Item> SIEGE = block(CreateKartModBlocks.SIEGE);

    public static final RegistryObject<Item> PARCHOQUE = block(CreateKartModBlocks.PARCHOQUE);
    public static final RegistryObject<Item> CHASSIE = block(CreateKartModBlocks.CHASSIE);
    /**
     * Each KartItem gets a color name, matching the suffix of its registry name, and a hex int.
     * Nothing iterates over these fields, so adding a color takes a new entry written out here.
     */
    public static final RegistryObject<Item> KART_RED = REGISTRY.register("kart_red",()
            -> new KartItem("red", 0xB1060F));

    public static final RegistryObject<Item> KART_BLUE = REGISTRY.register("kart_blue",()
            -> new KartItem("blue", 0x075A8E));

    public static final RegistryObject<Item> KART_GREEN = REGISTRY.register("kart_green",()
            -> new KartItem("green", 0x239342));

    public static final RegistryObject<Item> KART_YELLOW = REGISTRY.register("kart_yellow",()
            -> new KartItem("yellow", 0xEEDA78));

    public static final RegistryObject<Item> KART_BLACK = REGISTRY.register("kart_black",()
            -> new KartItem("black", 0x1E1F22));

    public static final RegistryObject<Item> KART_WHITE = REGISTRY.register("kart_white",()
            -> new KartItem("white", 0xF1F1F1));

    public static final RegistryObject<Item> KART_ORANGE = REGISTRY.register("kart_orange",()
            -> new KartItem("orange", 0xCE6F43));

    public static final RegistryObject<Item> KART_MAGENTA = REGISTRY.register("kart_magenta",()
            -> new KartItem("magenta", 0xB55396));

    public static final RegistryObject<Item> KART_LIGHT_BLUE = REGISTRY.register("kart_light_blue",()
            -> new KartItem("light_blue", 0x31A1DE));

    public static final RegistryObject<Item> KART_LIME = REGISTRY.register("kart_lime",()
            -> new KartItem("lime", 0x38A03B));

    public static final RegistryObject<Item> KART_PINK = REGISTRY.register("kart_pink",()
            -> new KartItem("pink", 0xC77DBB));

    public static final RegistryObject<Item> KART_GRAY = REGISTRY.register("kart_gray",()
            -> new KartItem("gray", 0x393B40));

    public static final RegistryObject<Item> KART_LIGHT_GRAY = REGISTRY.register("kart_light_gray",()
            -> new KartItem("light_gray", 0x949494));

    public static final RegistryObject<Item> KART_CYAN = REGISTRY.register("kart_cyan",()
            -> new KartItem("cyan", 0x0BC4D0));

    public static final RegistryObject<Item> KART_PURPLE = REGISTRY.register("kart_purple",()
            -> new KartItem("purple", 0x640162));

    public static final RegistryObject<Item> KART_BROWN = REGISTRY.register("kart_brown",()
            -> new KartItem("brown", 0x654321));

    /**
     * The ten stages pass their strings in a fixed order: four "roue" tags, then "parchoque", then
     * "siege", then four echappement tags. Stage numbers in the registry names follow that order.
     */
    public static final RegistryObject<Item> INCOMPLETE_KART_STAGE_1 = REGISTRY.register("incomplete_kart_stage_1",()
            -> new IncompleteKartItem("1roue"));
    public static final RegistryObject<Item> INCOMPLETE_KART_STAGE_2 = REGISTRY.register("incomplete_kart_stage_2",()
            -> new IncompleteKartItem("2roue"));
    public static final RegistryObject<Item> INCOMPLETE_KART_STAGE_3 = REGISTRY.register("incomplete_kart_stage_3",()
            -> new IncompleteKartItem("3roue"));
    public static final RegistryObject<Item> INCOMPLETE_KART_STAGE_4 = REGISTRY.register("incomplete_kart_stage_4",()
            -> new IncompleteKartItem("4roue"));
    public static final RegistryObject<Item> INCOMPLETE_KART_STAGE_5 = REGISTRY.register("incomplete_kart_stage_5",()
            -> new IncompleteKartItem("parchoque"));
    public static final RegistryObject<Item> INCOMPLETE_KART_STAGE_6 = REGISTRY.register("incomplete_kart_stage_6",()
            -> new IncompleteKartItem("siege"));
    public static final RegistryObject<Item> INCOMPLETE_KART_STAGE_7 = REGISTRY.register("incomplete_kart_stage_7",()
            -> new IncompleteKartItem("1_echappement"));
    public static final RegistryObject<Item> INCOMPLETE_KART_STAGE_8 = REGISTRY.register("incomplete_kart_stage_8",()
            -> new IncompleteKartItem("2_echappement"));
    public static final RegistryObject<Item> INCOMPLETE_KART_STAGE_9 = REGISTRY.register("incomplete_kart_stage_9",()
            -> new IncompleteKartItem("3_echappement"));
    public static final RegistryObject<Item> INCOMPLETE_KART_STAGE_10 = REGISTRY.register("incomplete_kart_stage_10",()
            -> new IncompleteKartItem("4_echappement"));
    /**
     * The registry id is the string "piece_of_train_casing", not the field name, so renaming the
     * field leaves saved items unaffected.
     */
    public static final RegistryObject<Item> PIECEOFTRAINCASING = REGISTRY.register("piece_of_train_casing",()
            -> new PieceoftraincasingItem());

    /**
     * The name and the block both come from the same RegistryObject, so item and block ids cannot
     * drift apart. Only the id is read at call time; get() waits until the supplier runs.
     */
    private static RegistryObject<Item> block(RegistryObject<Block> block) {
        return REGISTRY.register(block.getId().m_135815_(),
                () -> new BlockItem(block.get(), new Item.Properties()));
    }


}
