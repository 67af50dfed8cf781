/*
 * Tests what a sneaking player's right-click with a held item does to a kart in a TestGame world:
 * refuelling from fuel items, recolouring with dye, and dismantling with a wrench. A one-time
 * setup makes sure an item exists under create:wrench. Two helpers share the sneak-and-use step
 * and the read of the newest action-bar message. Every test builds new TestGame instances, so the
 * fuel, inventories, sounds, particles and messages recorded in one game stay separate from
 * another.
 */
package net.ralvanor.createkart.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import net.ralvanor.createkart.TestGame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class KartServiceTest {
    private static class_1792 wrench;

    @BeforeAll
    static void createWrench() {
        TestGame.boot();
        class_2960 id = class_2960.method_60655("create", "wrench");
        wrench = class_7923.field_41178.method_10223(id);
        if (wrench == null) wrench = class_7923.field_41178.add(id, new class_1792(new class_1792.class_1793()));
    }

    /**
     * Sets sneaking before putting the stack in hand and interacting, which makes the click a
     * service action rather than a mount. It returns the interaction result so callers can check
     * refusals. The sneak flag stays set on the player for later calls.
     */
    private static class_1269 sneakUse(TestGame game, KartEntity kart, class_1792 item, int count) {
        game.player.setSneaking(true);
        game.hold(item, count);
        return game.player.interact(kart, class_1268.field_5808);
    }

    /**
     * Reads the most recent action-bar message. With no message recorded the index is -1 and the
     * list access throws, so call this only after an action that sends one.
     */
    private static String lastActionBar(TestGame game) {
        return ((class_5250) game.player.actionBarMessages.get(game.player.actionBarMessages.size() - 1)).getContent();
    }

    @Test
    void coalRefuelsAllOrNothingUpToTheTank() {
        TestGame game = new TestGame();
        KartEntity kart = game.placeKart("red", 3);
        // Only one field_8665 of the two held is consumed, filling the tank to 14000, and the
        // sound and particle of refuelling are recorded.
        sneakUse(game, kart, class_1802.field_8665, 2);
        assertEquals(14000, kart.getFuel());
        assertEquals(1, game.player.method_6047().getCount());
        assertTrue(game.world.sounds.stream().anyMatch(s -> s.sound() == class_3417.field_14970));
        assertTrue(game.world.particles.stream().anyMatch(p -> p.particle() == class_2398.field_11251));

        // field_8797 is refused whole when it would not fit: the result is field_5814, fuel and
        // stack are unchanged, and the no-room message is shown.
        assertEquals(class_1269.field_5814, sneakUse(game, kart, class_1802.field_8797, 1));
        assertEquals(14000, kart.getFuel());
        assertEquals(1, game.player.method_6047().getCount());
        assertEquals("message.create_kart.fuel_tank_no_room", lastActionBar(game));

        // Each field_8713 adds 500, so four take 14000 to the 16000 limit. A fifth is refused with
        // the full-tank message.
        for (int i = 0; i < 4; i++) sneakUse(game, kart, class_1802.field_8713, 1);
        assertEquals(16000, kart.getFuel());
        assertEquals(class_1269.field_5814, sneakUse(game, kart, class_1802.field_8713, 1));
        assertEquals("message.create_kart.fuel_tank_full", lastActionBar(game));

        // With the creative flag set, the kart still gains fuel (500 after one item), but the held
        // stack stays at 1.
        TestGame creative = new TestGame();
        creative.player.method_31549().field_7477 = true;
        KartEntity other = creative.placeKart("red", 0);
        sneakUse(creative, other, class_1802.field_8713, 1);
        assertEquals(500, other.getFuel());
        assertEquals(1, creative.player.method_6047().getCount());
    }

    @Test
    void dyeRecoloursTheKartAndShowsParticlesOnTheClient() {
        TestGame game = new TestGame();
        KartEntity kart = game.placeKart("red", 0);
        // One dye used on the server recolours the kart and empties the hand.
        sneakUse(game, kart, class_1802.dye(class_1767.field_7951), 1);
        assertEquals("light_blue", kart.getColor());
        assertTrue(game.player.method_6047().method_7960());
        // One tick carries the colour to the client copy, whose texture name is built from it:
        // light_blue gives kart_light_blue.
        game.tick(1);
        KartEntity clientKart = game.clientCopy(kart);
        assertEquals("kart_light_blue", clientKart.getTexture());

        // A client-side use with another dye only spawns 20 class_2390 particles in the client
        // world. The client copy keeps light_blue.
        var clientPlayer = game.connection.getClientPlayer();
        clientPlayer.setSneaking(true);
        clientPlayer.setStackInHand(class_1268.field_5808, new class_1799(class_1802.dye(class_1767.field_7964)));
        clientPlayer.interact(clientKart, class_1268.field_5808);
        assertEquals(20, game.client.field_1687.particles.stream().filter(p -> p.particle() instanceof class_2390).count());
        assertEquals("light_blue", clientKart.getColor());
    }

    @Test
    void wrenchDismantlesIntoTheKartItemAndCoal() {
        TestGame game = new TestGame();
        // After refuelling with one field_8713, the wrench removes the kart and puts 10 field_8713
        // and the green kart item into the inventory.
        KartEntity kart = game.placeKart("green", 1);
        sneakUse(game, kart, class_1802.field_8713, 1);
        sneakUse(game, kart, wrench, 1);
        assertTrue(kart.method_31481());
        assertEquals(10, game.player.method_31548().count(class_1802.field_8713));
        assertEquals(1, game.player.method_31548().count(TestGame.item("create_kart:kart_green")));

        // With every slot from 1 to 35 filled, the kart item finds no room and is dropped into the
        // world as an item entity. An empty kart gives no field_8713.
        TestGame full = new TestGame();
        KartEntity empty = full.placeKart("yellow", 0);
        for (int slot = 1; slot < 36; slot++) full.player.method_31548().setStack(slot, new class_1799(class_1802.field_8600, 64));
        sneakUse(full, empty, wrench, 1);
        assertEquals(0, full.player.method_31548().count(class_1802.field_8713));
        assertEquals(TestGame.item("create_kart:kart_yellow"), full.world.getItemEntities().get(0).getStack().method_7909());

        // Without sneaking, using the wrench mounts the player and leaves the kart in place.
        TestGame standing = new TestGame();
        KartEntity mounted = standing.placeKart("red", 0);
        standing.hold(wrench, 1);
        standing.player.interact(mounted, class_1268.field_5808);
        assertFalse(mounted.method_31481());
        assertEquals(mounted, standing.player.method_5854());
    }
}
