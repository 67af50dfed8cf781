/*
 * Declares the mod's blocks in a Forge deferred register under the "create_kart" namespace. Each
 * entry stores a supplier, so no block object is built until the register is hooked to the mod
 * event bus and Forge's block registration runs. CreateKartModItems reads these RegistryObjects to
 * create the matching items, so each registry name here also becomes an item id.
 */
package net.ralvanor.createkart.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralvanor.createkart.block.KartMotorBlock;
import net.ralvanor.createkart.block.KartPartBlock;
import net.ralvanor.createkart.block.RoueBlock;
import net.ralvanor.createkart.block.SiegeBlock;
import net.ralvanor.createkart.block.TireStackBlock;

public class CreateKartModBlocks {

    /**
     * All block entries below go into this one register, which uses the same "create_kart"
     * namespace as the item, entity and sound registers in this package.
     */
    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "create_kart");

    public static final RegistryObject<Block> KART_MOTOR = REGISTRY.register("kart_motor",
            () -> new KartMotorBlock());

    public static final RegistryObject<Block> ROUE = REGISTRY.register("roue",
            () -> new RoueBlock());

    /**
     * The three tire-stack blocks share TireStackBlock and differ only in the int passed to its
     * constructor (2, 3 or 4).
     */
    public static final RegistryObject<Block> ROUE_PACK_2 = REGISTRY.register("roue_pack_2",
            () -> new TireStackBlock(2));

    public static final RegistryObject<Block> ROUE_PACK_3 = REGISTRY.register("roue_pack_3",
            () -> new TireStackBlock(3));

    public static final RegistryObject<Block> ROUE_PACK_4 = REGISTRY.register("roue_pack_4",
            () -> new TireStackBlock(4));

    /**
     * A method reference serves as the supplier, so KartPartBlock.exhaust() runs at registration
     * time, not when this class loads.
     */
    public static final RegistryObject<Block> ECHAPEMENT = REGISTRY.register("echapement",
            KartPartBlock::exhaust);

    public static final RegistryObject<Block> SIEGE = REGISTRY.register("siege",
            () -> new SiegeBlock());

    public static final RegistryObject<Block> PARCHOQUE = REGISTRY.register("parchoque",
            KartPartBlock::bumper);

    public static final RegistryObject<Block> CHASSIE = REGISTRY.register("chassie",
            KartPartBlock::chassis);
}
