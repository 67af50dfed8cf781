/*
 * Builds a tire pile on stone at 2, 63, 2 with sixteen tires in hand and checks how it grows and
 * shrinks. Each use adds a tire and costs one, and the fourth needs the space above to be clear. A
 * fifth use spends nothing and places nothing above, and breaking a pile of four leaves three. A
 * sneaking wrench takes tires back, returning the item only until field_7477 is set.
 */
package net.ralvanor.createkart.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;
import net.ralvanor.createkart.TestGame;
import net.ralvanor.createkart.init.ModBlocks;

import org.junit.jupiter.api.Test;

class TireStackTest {
    private static final class_2338 GROUND = new class_2338(2, 63, 2);
    /**
     * PILE is directly above GROUND, where placed tires land.
     */
    private static final class_2338 PILE = GROUND.method_10084();

    private static class_2248 pile(TestGame game) {
        return game.world.method_8320(PILE).method_26204();
    }

    private static TestGame gameWithOneTire() {
        TestGame game = new TestGame();
        game.world.method_8652(GROUND, class_2246.field_10340.method_9564(), 3);
        // Sixteen tires, one of which this first use places.
        game.hold(ModBlocks.ROUE.get().method_8389(), 16);
        game.useOn(GROUND);
        return game;
    }

    @Test
    void tiresStackUpToFourWithRoomAboveTheFourth() {
        TestGame game = gameWithOneTire();
        assertSame(ModBlocks.ROUE.get(), pile(game));
        game.useOn(PILE);
        game.useOn(PILE);
        assertSame(ModBlocks.ROUE_PACK_3.get(), pile(game));
        // 16 minus three placed tires leaves 13 in hand.
        assertEquals(13, game.player.method_6047().getCount());

        // A stone block right above the pile stops the fourth tire: the pile stays at three and no
        // tire is spent.
        game.world.method_8652(PILE.method_10084(), class_2246.field_10340.method_9564(), 3);
        game.useOn(PILE);
        assertSame(ModBlocks.ROUE_PACK_3.get(), pile(game));
        assertEquals(13, game.player.method_6047().getCount());
        // Clearing the space above with field_10124 lets the fourth tire go in.
        game.world.method_8652(PILE.method_10084(), class_2246.field_10124.method_9564(), 3);
        game.useOn(PILE);
        assertSame(ModBlocks.ROUE_PACK_4.get(), pile(game));

        // A fifth use on a full pile leaves the space above empty and costs no tire, still 12.
        game.useOn(PILE);
        assertSame(class_2246.field_10124, game.world.method_8320(PILE.method_10084()).method_26204());
        assertEquals(12, game.player.method_6047().getCount());

        // Breaking the four-tire pile leaves a pile of three rather than clearing it.
        game.player.breakBlock(PILE);
        assertSame(ModBlocks.ROUE_PACK_3.get(), pile(game));
    }

    @Test
    void sneakingWrenchTakesOneTireBack() {
        TestGame game = gameWithOneTire();
        game.useOn(PILE);
        game.useOn(PILE);
        class_2960 wrenchId = class_2960.method_60655("create", "wrench");
        class_1792 wrench = class_7923.field_41178.method_10223(wrenchId);
        // create:wrench is looked up first and registered only if absent, so the test runs whether
        // or not another mod supplies it; the wrench_remove sound is handled the same way.
        if (wrench == null) wrench = class_7923.field_41178.add(wrenchId, new class_1792(new class_1792.class_1793()));
        class_2960 soundId = class_2960.method_60655("create", "wrench_remove");
        class_3414 wrenchSound = class_7923.field_41172.method_10223(soundId);
        if (wrenchSound == null) wrenchSound = class_7923.field_41172.add(soundId, class_3414.method_47908(soundId));
        game.hold(wrench, 1);
        // Without sneaking, the wrench leaves the pile at three.
        game.useOn(PILE);
        assertSame(ModBlocks.ROUE_PACK_3.get(), pile(game));

        game.player.setSneaking(true);
        game.useOn(PILE);
        assertSame(ModBlocks.ROUE_PACK_2.get(), pile(game));
        // The removed tire comes back as one tire item in the inventory.
        assertEquals(1, game.player.method_31548().count(ModBlocks.ROUE.get().method_8389()));
        // The first world event recorded has id 2001, and the most recent sound played is the
        // wrench sound.
        assertEquals(2001, game.world.worldEvents.get(0).eventId());
        assertSame(wrenchSound, game.world.sounds.get(game.world.sounds.size() - 1).sound());

        // Once field_7477 is set, removals give nothing back, so the tire count stays 1.
        game.player.method_31549().field_7477 = true;
        game.useOn(PILE);
        assertInstanceOf(RoueBlock.class, pile(game));
        assertEquals(1, game.player.method_31548().count(ModBlocks.ROUE.get().method_8389()));
        // After three sneaking uses in all, the pile ends on exactly ROUE with only two world
        // events recorded.
        game.useOn(PILE);
        assertSame(ModBlocks.ROUE.get(), pile(game));
        assertEquals(2, game.world.worldEvents.size());
    }
}
