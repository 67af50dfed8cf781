/*
 * Checks client-side rules against a simulated TestGame: the fuel HUD's language, hiding and
 * blinking, how much of a kart's turn the camera follows while drifting, which nearby karts get
 * engine sounds, key-map conflicts, and physical reads of drive keys. Each test builds its own
 * TestGame. Pressed keys, the language, the HUD flag, the overlay toggle and the key bindings
 * outlive a test, so each test puts them back in a finally block or through the shared release
 * hook.
 */
package net.ralvanor.createkart.client;

import static net.ralvanor.createkart.client.ClientFeaturesTest.A;
import static net.ralvanor.createkart.client.ClientFeaturesTest.D;
import static net.ralvanor.createkart.client.ClientFeaturesTest.SPACE;
import static net.ralvanor.createkart.client.ClientFeaturesTest.W;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.TestGame;
import net.ralvanor.createkart.client.overlay.OverlayKartScreen;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.fabric.client.FabricDriveKeys;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The rules the fuel HUD, the drift camera, the engine sounds and the shared keys rest on. */
class ClientRulesTest {
    /**
     * Key code the drift binding is moved to, so that it shares its key with no other setting.
     */
    private static final int G = 71;

    @AfterEach
    void release() {
        // Key state in class_3675 is reached statically, so without releasing everything here a
        // key held at the end of one test would still read as down in the next.
        class_3675.releaseAll();
    }

    @Test
    void hudFollowsLanguageHidingAndItsToggleAndBlinksOverAnEmptyTank() {
        TestGame game = new TestGame();
        // Mounting the kart placed with 0 makes the HUD show an empty tank, which the blink loop
        // at the end relies on.
        game.player.interact(game.placeKart("green", 0), class_1268.field_5808);
        game.tick(1);
        try {
            game.client.method_1526().setLanguage("fr_fr");
            // The first texture drawn is the fuel box, and French has its own image at x 6, y 2,
            // 59 by 13.
            assertEquals(new class_332.DrawnTexture(CreateKart.id("textures/screens/fuel_box/fuel_box_fr.png"), 6, 2, 59, 13),
                    game.client.renderHud(480, 270).textures.get(0));
            game.client.method_1526().setLanguage("eo_uy"); // no layout of its own
            // A language without its own layout falls back to the English box.
            assertEquals("fuel_box_en", ClientFeaturesTest.drawn(game.client.renderHud(480, 270)).get(0));
            // Setting field_1842 makes renderHud draw no textures at all.
            game.client.field_1690.field_1842 = true;
            assertTrue(game.client.renderHud(480, 270).textures.isEmpty());
            // With field_1755 set to a screen, the HUD is drawn again even though field_1842 is
            // still set.
            game.client.field_1755 = new class_437(class_2561.method_43470("chat")) { };
            assertFalse(game.client.renderHud(480, 270).textures.isEmpty());
            game.client.field_1755 = null;
            game.client.field_1690.field_1842 = false;
            // The first press of H hides the overlay, and after a release a second press shows it
            // again.
            class_3675.press(ClientFeaturesTest.H);
            game.tick(1);
            assertTrue(game.client.renderHud(480, 270).textures.isEmpty());
            class_3675.release(ClientFeaturesTest.H);
            class_3675.press(ClientFeaturesTest.H);
            game.tick(1);
            List<Boolean> warnings = new ArrayList<>();
            // Over 20 ticks the empty tank always shows its empty frame and the alternate box,
            // while the warning image is present on exactly 10 ticks, so it blinks for half the
            // time.
            for (int i = 0; i < 20; i++) {
                game.tick(1);
                List<String> empty = ClientFeaturesTest.drawn(game.client.renderHud(480, 270));
                assertTrue(empty.containsAll(List.of("fuel_tank_0", "fuelover_box_alternate")));
                warnings.add(empty.contains("fuelover_warn_alternate"));
            }
            assertEquals(10, warnings.stream().filter(w -> w).count());
        } finally {
            game.client.method_1526().setLanguage("en_us");
            game.client.field_1690.field_1842 = false;
            game.client.field_1755 = null;
            // The toggle is set through a static method on OverlayKartScreen, so it is forced back
            // on here; otherwise a failure between the two presses would leave later tests without
            // a HUD.
            OverlayKartScreen.setOverlayToggle(true);
        }
    }

    @Test
    void cameraWeightTakesEightTicksEachWayAndAKartTurnCountsAtMost45Degrees() {
        TestGame game = new TestGame();
        KartEntity kart = game.placeKart("red", 1);
        class_746 driver = game.connection.getClientPlayer();
        // Reach speed 0.86 holding W, then steer left with drift held; the tick after the presses
        // starts the drift before the weight is measured.
        game.driveUntil(kart, 0.86f, W);
        KartEntity copy = game.clientCopy(kart);
        class_3675.press(A);
        class_3675.press(SPACE);
        game.tick(1);
        // The weight rises by 1/8 per tick, for example 3/8 on tick 3, and is 1 on both ticks 8
        // and 9, so the ramp lasts exactly eight ticks.
        for (int tick = 1; tick <= 9; tick++) {
            assertFollows(game, copy, driver, Math.min(tick, 8) / 8f);
        }
        assertTrue(copy.isDrifting());
        float yaw = driver.method_36454();
        // Turning the server kart by 90 degrees in one step moves the driver's view by only 45,
        // the most of a kart turn that counts in one tick.
        kart.method_36456(kart.method_36454() + 90);
        game.tick(1);
        assertEquals(45f, driver.method_36454() - yaw, 1e-3);
        class_3675.release(SPACE);
        game.tick(1);
        // After the release, the weight falls from 7/8 by 1/8 per tick, reaches 0 on tick 8 and
        // stays 0 on tick 9.
        for (int tick = 1; tick <= 9; tick++) {
            assertFollows(game, copy, driver, Math.max(8 - tick, 0) / 8f);
        }
        assertFalse(copy.isDrifting());
    }

    @Test
    void soundsStartWithin12StopBeyond14AndGoToTheNearestFour() {
        TestGame game = new TestGame();
        List<KartEntity> karts = new ArrayList<>();
        // Inserting at the front while i counts down leaves the list ordered by x, with index 0 at
        // 2.5 up to index 4 at 10.5.
        for (int i = 5; i >= 1; i--) {
            karts.add(0, game.placeKart("red", 1));
            karts.get(0).method_5814(0.5 + 2 * i, 64, 0.5);
        }
        game.tick(2);
        // There are five karts but only four sounds, and the kart at 10.5 is the one left out.
        assertEquals(List.of(2, 4, 6, 8), soundXs(game));
        // Moving the last kart to 40.5 takes it far out of range, so the first kart's moves below
        // compete only with the karts at 4.5, 6.5 and 8.5.
        karts.get(4).method_5814(40.5, 64, 0.5);
        // The first kart was already playing, so it keeps its sound at 13.5 and loses it at 14.7.
        // Back at 13.3 it stays silent because that is not close enough to start, and at 12.3 it
        // starts again.
        assertEquals(List.of(4, 6, 8, 13), movedFirstKart(game, karts, 13.5));
        assertEquals(List.of(4, 6, 8), movedFirstKart(game, karts, 14.7));
        assertEquals(List.of(4, 6, 8), movedFirstKart(game, karts, 13.3));
        assertEquals(List.of(4, 6, 8, 12), movedFirstKart(game, karts, 12.3));
    }

    @Test
    void resetKeysStayWithADriveKeyThatNoOtherSettingShares() {
        TestGame game = new TestGame();
        KeyBindings keys = KeyBindings.INSTANCE;
        try {
            keys.KartDrift.setBoundKey(key(G));
            // method_1426 rebuilds the map from the bindings, so field_1658 sees the new drift
            // key.
            class_304.method_1426();
            // Drift holds key G on its own, and jump keeps SPACE.
            assertSame(keys.KartDrift, class_304.field_1658.get(key(G)));
            assertSame(game.client.field_1690.keyJump, class_304.field_1658.get(key(SPACE)));
        } finally {
            // Puts drift back on SPACE and rebuilds the map, because the drift tests press SPACE
            // to drift.
            keys.KartDrift.setBoundKey(key(SPACE));
            class_304.method_1426();
        }
    }

    @Test
    void driveKeysReadPhysicallyExceptUnderAScreenOrUnboundOrByScancode() {
        TestGame game = new TestGame();
        KeyBindings keys = KeyBindings.INSTANCE;
        // W and D stay held for the whole test, and the shared release hook lets them go.
        class_3675.press(W);
        class_3675.press(D);
        try {
            assertTrue(FabricDriveKeys.isPhysicallyDown(keys.KartForward));
            assertTrue(FabricDriveKeys.isPhysicallyDown(keys.KartRight));
            assertFalse(FabricDriveKeys.isPhysicallyDown(keys.KartBackward));
            game.client.field_1755 = new class_437(class_2561.method_43470("chat")) { };
            // Under a screen, a held key does not read as down.
            assertFalse(FabricDriveKeys.isPhysicallyDown(keys.KartForward));
            game.client.field_1755 = null;
            // Bound to field_16237, forward no longer reads as down even though W is held.
            keys.KartForward.setBoundKey(class_3675.field_16237);
            assertFalse(FabricDriveKeys.isPhysicallyDown(keys.KartForward));
            // A key made from D's code through field_1671, rather than the field_1668 kind that
            // key() uses, reads as up even though the code matches the held key.
            keys.KartRight.setBoundKey(class_3675.class_307.field_1671.createFromCode(D));
            assertFalse(FabricDriveKeys.isPhysicallyDown(keys.KartRight));
        } finally {
            game.client.field_1755 = null;
            keys.KartForward.setBoundKey(key(W));
            keys.KartRight.setBoundKey(key(D));
        }
    }

    private static class_3675.class_306 key(int code) {
        // Every binding these tests set or look up is built this way, from a key code of the
        // field_1668 kind.
        return class_3675.class_307.field_1668.createFromCode(code);
    }

    /** One tick: the driver's view turns by the kart's turn times the weight. */
    private static void assertFollows(TestGame game, KartEntity copy, class_746 driver, float weight) {
        float kartYaw = copy.method_36454();
        float yaw = driver.method_36454();
        game.tick(1);
        float turn = class_3532.method_15393(copy.method_36454() - kartYaw);
        // Only a clear left turn of more than 3 degrees is accepted, so the weighted check
        // compares real movement. For example, a turn of -6 with weight 3/8 requires the driver to
        // turn -2.25.
        assertTrue(turn < -3);
        assertEquals(turn * weight, driver.method_36454() - yaw, 1e-3);
    }

    private static List<Integer> movedFirstKart(TestGame game, List<KartEntity> karts, double x) {
        karts.get(0).method_5814(x, 64, 0.5);
        // Twenty ticks give the playing set time to follow the move.
        game.tick(20);
        return soundXs(game);
    }

    /** Where the playing engine sounds are, whole blocks along x. */
    private static List<Integer> soundXs(TestGame game) {
        // Sorting makes the list comparable whatever order the sounds play in.
        return ClientFeaturesTest.playing(game).stream().map(s -> (int) Math.floor(s.getX())).sorted().toList();
    }
}
