/*
 * Drives a kart through a simulated game and checks placement by the kart item, acceleration,
 * steering, coasting, reversing, drift charging and boosting, and what stops driving. Keys are
 * pressed through class_3675, reach the server kart through the client's input on each tick, and
 * the tests read the server kart or its client copy after game.tick. Each test starts from a fresh
 * TestGame.
 */
package net.ralvanor.createkart.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3675;
import net.ralvanor.createkart.ConfigCreateKart;
import net.ralvanor.createkart.TestGame;
import net.ralvanor.createkart.network.KartInputPayload;

import org.junit.jupiter.api.Test;

class KartDrivingTest {
    /**
     * Key codes pressed to drive: forward, backward, left and drift.
     */
    private static final int W = 87;
    private static final int S = 83;
    private static final int A = 65;
    private static final int SPACE = 32;

    @Test
    void kartItemPlacesAKartOfItsColourAboveTheBlockOnTheServerOnly() {
        TestGame game = new TestGame();
        class_2338 ground = new class_2338(3, 63, 3);
        game.world.method_8652(ground, class_2246.field_10340.method_9564(), 3);
        // A stack of two blue kart items, so one use should place a kart and leave one item.
        var stack = game.hold(TestGame.item("create_kart:kart_blue"), 2);
        game.useOn(ground);
        KartEntity kart = (KartEntity) game.world.getEntities().stream().filter(e -> e instanceof KartEntity).findFirst().orElseThrow();
        assertEquals("blue", kart.getColor());
        // The kart sits on top of the block at y 63, so at y 64, centred at x 3.5.
        assertEquals(64, kart.method_23318());
        assertEquals(3.5, kart.method_23317());
        assertEquals(1, stack.getCount());

        // With field_7477 set, a second use leaves the count at 1.
        game.player.method_31549().field_7477 = true;
        game.useOn(ground);
        assertEquals(1, stack.getCount());

        game.tick(1);
        var clientPlayer = game.connection.getClientPlayer();
        clientPlayer.setStackInHand(class_1268.field_5808, new net.minecraft.class_1799(TestGame.item("create_kart:kart_red")));
        clientPlayer.interactBlock(class_1268.field_5808, new net.minecraft.class_3965(ground.toCenterPos(), net.minecraft.class_2350.field_11036, ground, false));
        // The client's own use of a red item must not add a kart to the client world, which holds
        // only karts placed by the server.
        assertEquals(2, game.client.field_1687.getEntities().stream().filter(e -> e instanceof KartEntity).count());
    }

    @Test
    void driverKeysAccelerateSteerCoastReverseAndStop() {
        TestGame game = new TestGame();
        KartEntity kart = game.placeKart("red", 1);
        game.player.interact(kart, class_1268.field_5808);
        assertSame(kart, game.player.method_5854());
        class_3675.press(A);
        game.tick(3);
        assertSame(game.clientCopy(kart), game.connection.getClientPlayer().method_5854());
        // At zero speed, holding left does not turn the kart, so its yaw stays 0.
        assertEquals(0, kart.method_36454());

        class_3675.release(A);
        class_3675.press(W);
        game.tick(21);
        // Each tick adds 0.02 × 0.425 = 0.0085, and 20 of the 21 ticks accelerate, which gives
        // 0.17.
        assertEquals(20 * 0.02f * 0.425f, kart.currentSpeed, 1e-4);
        assertTrue(kart.method_23321() > 4.5);
        float fuel = kart.getFuel();
        float burning = kart.currentSpeed;
        game.tick(1);
        // Fuel burns at twice the speed measured at the start of the tick, so at 0.17 a tick costs
        // 0.34.
        assertEquals(fuel - 2 * burning, kart.getFuel(), 1e-3);

        class_3675.press(A);
        game.tick(1);
        float yaw = kart.method_36454();
        game.tick(1);
        // Holding A turns the kart by 3.75 degrees a tick.
        assertEquals(yaw - 3.75f, kart.method_36454(), 1e-3);
        class_3675.release(A);

        // Clearing the server's inputs has no lasting effect, because the client keeps sending W
        // and forward is set again.
        kart.setInputs(false, false, false, false, false);
        game.tick(20);
        assertTrue(kart.isSyncedKeyForward());

        class_3675.release(W);
        game.tick(1);
        float speed = kart.currentSpeed;
        game.tick(1);
        // Coasting loses 0.04 per tick.
        assertEquals(speed - 0.04f, kart.currentSpeed, 1e-4);
        class_3675.press(S);
        game.tick(200);
        // 200 ticks of S are enough to brake and then reach the reverse limit.
        assertEquals(KartEntity.MAX_BACKWARD_SPEED, kart.currentSpeed, 1e-6);

        game.player.stopRiding();
        // Losing the driver stops the kart at once.
        assertEquals(0, kart.currentSpeed);
    }

    @Test
    void driftChargesLevelsAndReleasingBoosts() {
        TestGame game = new TestGame();
        KartEntity kart = game.placeKart("red", 3);
        // 0.85 is fast enough to drift, while the 0.5 used in the next test is not.
        game.driveUntil(kart, 0.85f, W);
        class_3675.press(SPACE);
        class_3675.press(A);
        game.tick(2);
        assertTrue(kart.isDrifting());
        assertEquals(-1, kart.getSyncedDriftDirection());
        float yaw = kart.method_36454();
        game.tick(1);
        // While drifting left the kart turns 10.35 degrees a tick, twice the 5.175 step.
        assertEquals(-5.175f * 2, net.minecraft.class_3532.method_15393(kart.method_36454() - yaw), 1e-3);
        game.tick(40);
        // After about 43 drifting ticks the level is 2, short of the 60 that level 3 needs by
        // default in driftLevelFor.
        assertEquals(2, kart.getDriftLevel());
        KartEntity clientKart = game.clientCopy(kart);
        assertTrue(clientKart.isDrifting());
        assertTrue(game.client.field_1687.particles.stream().anyMatch(p -> p.particle() == net.minecraft.class_2398.field_17430));
        long driftSounds = game.world.sounds.stream().filter(s -> s.sound().getId().getPath().equals("kart_drift")).count();
        // The number of drift sounds over these ticks is allowed a range rather than an exact
        // count.
        assertTrue(driftSounds >= 4 && driftSounds <= 6, "drift sounds: " + driftSounds);

        class_3675.release(SPACE);
        game.tick(2);
        assertFalse(kart.isDrifting());
        assertTrue(kart.isBoosting());
        // The boost reaches at least 1.15 × 1.3 = 1.495, less a 0.01 tolerance, so 1.485.
        assertTrue(kart.currentSpeed >= 1.15f * 1.3f - 0.01f);
        assertTrue(game.world.sounds.stream().anyMatch(s -> s.sound() == net.minecraft.class_3417.field_15013));
        game.tick(1);
        assertTrue(game.client.field_1687.particles.stream().anyMatch(p -> p.particle() == net.minecraft.class_2398.field_11240));
        // A level 2 boost lasts 30 ticks, as boostTicks(2) shows in KartRulesTest, so it has ended
        // by 33 ticks after the release.
        game.tick(30);
        assertFalse(kart.isBoosting());
    }

    @Test
    void driftNeedsSpeedAndIsCancelledWithoutBoost() {
        TestGame game = new TestGame();
        KartEntity kart = game.placeKart("red", 3);
        game.driveUntil(kart, 0.5f, W);
        class_3675.press(SPACE);
        class_3675.press(A);
        game.tick(3);
        // At 0.5 the kart does not drift even with drift and left held.
        assertFalse(kart.isDrifting());

        class_3675.release(SPACE);
        game.driveUntil(kart, 0.9f, W);
        class_3675.press(SPACE);
        game.tick(30);
        assertTrue(kart.isDrifting());
        // Braking with S ends the drift without the release boost.
        class_3675.press(S);
        game.tick(2);
        assertFalse(kart.isDrifting());
        assertFalse(kart.isBoosting());
    }

    @Test
    void waterEmptyTankScreensAndOtherPlayersLimitDriving() {
        TestGame game = new TestGame();
        KartEntity kart = game.placeKart("red", 0);
        game.driveUntil(kart, 1f, W);
        // Driving at 1 reaches only 1.15 scaled by underRevSpeedFactor for this kart.
        assertEquals(1.15f * ConfigCreateKart.underRevSpeedFactor(), kart.currentSpeed, 1e-4);

        // Water at the kart's block cuts the speed below 0.1 within one tick.
        game.world.method_8652(kart.getBlockPos(), class_2246.field_10382.method_9564(), 3);
        game.tick(1);
        assertTrue(kart.currentSpeed < 0.1f);

        game.world.method_8652(kart.getBlockPos(), class_2246.field_10124.method_9564(), 3);
        // While field_1755 holds a screen, the kart stays at 0 for three ticks, and it speeds up
        // again once the screen is cleared.
        game.client.field_1755 = new net.minecraft.class_437(net.minecraft.class_2561.method_43470("chat")) {
        };
        game.tick(3);
        float underScreen = kart.currentSpeed;
        game.client.field_1755 = null;
        game.tick(3);
        assertEquals(0, underScreen);
        assertTrue(kart.currentSpeed > 0);

        var other = new net.minecraft.class_3222(game.server, game.world, "Other");
        // Input from a player who is not riding is ignored. After game.player leaves and other
        // mounts, game.player's input is ignored too, so the speed stays 0.
        KartInputPayload.handle(KartInputPayload.of(true, false, false, false, false), other);
        game.player.stopRiding();
        other.method_5804(kart);
        KartInputPayload.handle(KartInputPayload.of(true, false, false, false, false), game.player);
        game.tick(3);
        assertEquals(0, kart.currentSpeed);
    }
}
