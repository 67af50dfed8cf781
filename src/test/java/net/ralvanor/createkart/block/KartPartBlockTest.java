/*
 * Places part blocks the way a player would, by holding the item and using it on a stone block,
 * then checks what lands on top. It covers the facing taken from the player's yaw, the shape
 * turning with rotation, how the two mirrors act, every part placing as itself, and the seat block
 * mounting the player on an entity that goes once left.
 */
package net.ralvanor.createkart.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.ralvanor.createkart.TestGame;
import net.ralvanor.createkart.block.entity.KartMotorTileEntity;
import net.ralvanor.createkart.entity.SeatEntity;
import net.ralvanor.createkart.init.ModBlocks;

import org.junit.jupiter.api.Test;

class KartPartBlockTest {
    private static class_2680 place(TestGame game, class_2248 block, class_2338 ground) {
        // Stone gives a block to use the item on; the part lands one block above it.
        game.world.method_8652(ground, class_2246.field_10340.method_9564(), 3);
        game.hold(block.method_8389(), 1);
        game.useOn(ground);
        // Reads the state one above ground, where the use places the part.
        return game.world.method_8320(ground.method_10084());
    }

    @Test
    void partsArePlacedFacingThePlayerWithTheShapeOfTheirFacing() {
        TestGame game = new TestGame();
        // With yaw 90, the bumper placed next must face field_11034.
        game.player.method_36456(90);
        class_2680 bumper = place(game, ModBlocks.PARCHOQUE.get(), new class_2338(5, 63, 0));
        assertSame(class_2350.field_11034, bumper.method_11654(KartPartBlock.FACING));
        // The first box's maxX is 15.8/16 for this facing.
        assertEquals(15.8 / 16, bumper.getOutlineShape(game.world, null).getBoxes().get(0).maxX(), 1e-9);
        // Rotating must turn both FACING and the shape: the 15.8/16 limit moves from maxX to maxZ.
        class_2680 turned = bumper.method_26186(class_2470.field_11463);
        assertSame(class_2350.field_11035, turned.method_11654(KartPartBlock.FACING));
        assertEquals(15.8 / 16, turned.getOutlineShape(game.world, null).getBoxes().get(0).maxZ(), 1e-9);
        // One mirror turns the facing to field_11039 while the other leaves field_11034 as it is.
        assertSame(class_2350.field_11039, bumper.mirror(class_2415.field_11301).method_11654(KartPartBlock.FACING));
        assertSame(class_2350.field_11034, bumper.mirror(class_2415.field_11300).method_11654(KartPartBlock.FACING));

        for (class_2248 part : new class_2248[] {ModBlocks.CHASSIE.get(), ModBlocks.ECHAPEMENT.get(), ModBlocks.SIEGE.get(),
                ModBlocks.KART_MOTOR.get(), ModBlocks.ROUE.get()}) {
            // Each part gets its own ground two blocks apart from z 10 by its list index; the
            // motor, at index 3, lands on 0, 63, 16 (10 + 2 × 3), which is why its block entity is
            // read at 0, 64, 16.
            class_2338 ground = new class_2338(0, 63, 10 + 2 * java.util.List.of(ModBlocks.CHASSIE.get(), ModBlocks.ECHAPEMENT.get(),
                    ModBlocks.SIEGE.get(), ModBlocks.KART_MOTOR.get(), ModBlocks.ROUE.get()).indexOf(part));
            // The placed block must be the part itself, not some other block.
            assertSame(part, place(game, part, ground).method_26204());
        }
        assertInstanceOf(KartMotorTileEntity.class, game.world.getBlockEntity(new class_2338(0, 64, 16)));
    }

    @Test
    void seatBlockSitsThePlayerOnASeatThatGoesWhenLeft() {
        TestGame game = new TestGame();
        class_2338 ground = new class_2338(0, 63, 0);
        place(game, ModBlocks.SIEGE.get(), ground);
        // An empty hand, so the next use goes to the seat block itself rather than an item.
        game.hold(net.minecraft.class_1802.field_8162, 0);
        // Uses the placed seat, one above ground, on its top face.
        game.player.interactBlock(class_1268.field_5808, new class_3965(ground.method_10084().toCenterPos(), class_2350.field_11036,
                ground.method_10084(), false));
        SeatEntity seat = assertInstanceOf(SeatEntity.class, game.player.method_5854());
        game.tick(2);
        // SiegeBlock puts the seat at the block's y plus 0.3, here 64 + 0.3 = 64.3, and after two
        // ticks the player's y matches it.
        assertEquals(64.3, game.player.method_23318(), 1e-6);
        assertTrue(seat.method_5805());
        game.player.stopRiding();
        // One tick after dismounting, the seat has no passenger and has removed itself.
        game.tick(1);
        assertTrue(seat.method_31481());
        assertNull(game.player.method_5854());
    }
}
