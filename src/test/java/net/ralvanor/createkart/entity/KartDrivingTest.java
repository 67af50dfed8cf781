package net.ralvanor.createkart.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3675;
import net.minecraft.class_1937;
import net.ralvanor.createkart.TestGame;
import net.ralvanor.createkart.network.KartInputPayload;

import org.junit.jupiter.api.Test;

class KartDrivingTest {
    private static final int W = 87;
    private static final int S = 83;
    private static final int A = 65;
    private static final int SPACE = 32;

    @Test
    void kartItemPlacesAKartOfItsColourAboveTheBlockOnTheServerOnly() {
        TestGame game = new TestGame();
        class_2338 ground = new class_2338(3, 63, 3);
        game.world.method_8652(ground, class_2246.field_10340.method_9564(), 3);
        var stack = game.hold(TestGame.item("create_kart:kart_blue"), 2);
        game.useOn(ground);
        KartEntity kart = (KartEntity) game.world.getEntities().stream().filter(e -> e instanceof KartEntity).findFirst().orElseThrow();
        assertEquals("blue", kart.getColor());
        assertEquals(64, kart.method_23318());
        assertEquals(3.5, kart.method_23317());
        assertEquals(1, stack.getCount());

        game.player.method_31549().field_7477 = true;
        game.useOn(ground);
        assertEquals(1, stack.getCount());

        game.tick(1);
        var clientPlayer = game.connection.getClientPlayer();
        clientPlayer.setStackInHand(class_1268.field_5808, new net.minecraft.class_1799(TestGame.item("create_kart:kart_red")));
        clientPlayer.interactBlock(class_1268.field_5808, new net.minecraft.class_3965(ground.toCenterPos(), net.minecraft.class_2350.field_11036, ground, false));
        assertEquals(2, game.client.field_1687.getEntities().stream().filter(e -> e instanceof KartEntity).count());
    }

    @Test
    void driverKeysAccelerateSteerCoastAndStop() {
        TestGame game = new TestGame();
        KartEntity kart = game.placeKart("red", 1);
        assertEquals(4500, kart.getFuel());
        game.player.interact(kart, class_1268.field_5808);
        assertSame(kart, game.player.method_5854());
        game.tick(1);
        assertSame(game.clientCopy(kart), game.connection.getClientPlayer().method_5854());

        class_3675.press(W);
        game.tick(21);
        assertEquals(20 * 0.02f * 0.425f, kart.currentSpeed, 1e-4);
        assertTrue(kart.method_23321() > 4.5);
        assertTrue(kart.getFuel() < 4500);

        class_3675.press(A);
        game.tick(1);
        float yaw = kart.method_36454();
        game.tick(1);
        assertEquals(yaw - 3.75f, kart.method_36454(), 1e-3);
        class_3675.release(A);

        class_3675.release(W);
        game.tick(1);
        float speed = kart.currentSpeed;
        game.tick(1);
        assertEquals(speed - 0.04f, kart.currentSpeed, 1e-4);

        game.player.stopRiding();
        assertEquals(0, kart.currentSpeed);
    }
}
