/*
 * Grows and shrinks tire piles of one to four by swapping between four block kinds, one per count,
 * so the count is stored in which block sits at the position. Adding a tire also removes one tire
 * item from the player's inventory unless method_7337 is true.
 */
package net.ralvanor.createkart.procedures;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.ralvanor.createkart.init.ModBlocks;

/** Logique commune aux piles de 1 à 4 pneus. */
public final class TireStackProcedures {

    /**
     * Upper bound of a pile; stackBlock accepts 1 through this value.
     */
    public static final int MAX_TIRES = 4;

    private TireStackProcedures() {}

    public static class_2248 stackBlock(int tires) {
        return switch (tires) {
            case 1 -> ModBlocks.ROUE.get();
            case 2 -> ModBlocks.ROUE_PACK_2.get();
            case 3 -> ModBlocks.ROUE_PACK_3.get();
            case 4 -> ModBlocks.ROUE_PACK_4.get();
            // A count outside 1 to 4, such as 0 or 5, throws.
            default -> throw new IllegalArgumentException("Pile de pneus invalide : " + tires);
        };
    }

    public static void addTire(class_1936 world, class_2338 pos, class_1297 entity, int tires) {
        // Only a living entity holding the single-tire block's item in its main hand can add a
        // tire.
        if (!(entity instanceof class_1309 living)
                || living.method_6047().method_7909() != ModBlocks.ROUE.get().method_8389()) {
            return;
        }
        // La pile complète exige un bloc remplaçable au-dessus
        if (tires < MAX_TIRES && (tires + 1 != MAX_TIRES || world.method_8320(pos.method_10084()).method_45474())) {
            world.method_8652(pos, stackBlock(tires + 1).method_9564(), 3);
            if (entity instanceof class_1657 player && !player.method_7337()) {
                // One matching tire item is taken only after the block has been replaced.
                player.method_31548()
                        .method_29280(
                        p -> p.method_7909() == ModBlocks.ROUE.get().method_8389(), 1,
                        player.field_7498.method_29281());
            }
        }
    }

    public static void removeTire(class_1936 world, class_2338 pos, int tiresBefore) {
        // tiresBefore must be 2 to 4; a value of 1 calls stackBlock(0), which throws.
        world.method_8652(pos, stackBlock(tiresBefore - 1).method_9564(), 3);
    }
}
