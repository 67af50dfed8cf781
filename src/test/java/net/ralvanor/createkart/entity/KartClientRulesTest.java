/*
 * Checks what the client draws and animates for a kart, read from the client copy's state. It
 * covers the speed gauge, fuel tank, fuel text and drift bar frames of the HUD, and the name the
 * movement controller picks for combinations of driver, speed, keys, fuel, drift and damage. Most
 * assertions set fields directly on the client copy and render afresh through renderHud or
 * renderEntity, so each one sees only the state set just before it.
 */
package net.ralvanor.createkart.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_332;
import net.ralvanor.createkart.TestGame;

import software.bernie.geckolib.animation.RawAnimation;

import org.junit.jupiter.api.Test;

/** The rules the fuel HUD and the kart's animation rest on, read from the client's kart. */
class KartClientRulesTest {
    /**
     * Bit flags for forward, backward, left and right, combined with | and unpacked by state()
     * into setInputs.
     */
    private static final int F = 1, B = 2, L = 4, R = 8;

    @Test
    void hudFramesStayInRangeAndFuelDropsItsDecimalFrom10000() {
        TestGame game = new TestGame();
        KartEntity kart = game.placeKart("red", 1);
        game.player.interact(kart, class_1268.field_5808);
        kart.currentSpeed = 2f;
        game.tick(1);
        KartEntity copy = game.clientCopy(kart);
        // Speeds of 2 and -1 pin the gauge at its end frames, 12 and -12.
        assertEquals("jauge_12", frame(game, 3));
        kart.currentSpeed = -1f;
        game.tick(1);
        assertEquals("jauge_-12", frame(game, 3));

        // From here on, the client copy is set directly and each frame() call renders again.
        copy.setFuel(0);
        assertEquals("fuel_tank_0", frame(game, 4));
        copy.setFuel(16000);
        // 16000 already fills the tank at frame 64, and 20000 stays there.
        assertEquals("fuel_tank_64", frame(game, 4));
        copy.setFuel(20000);
        assertEquals("fuel_tank_64", frame(game, 4));
        // At 20000 the text has no decimal and sits at x 21. At 9999.94 it shows one decimal,
        // 9999.9, and moves to x 20. Commas are turned into dots so the check holds where the
        // locale writes a decimal comma.
        assertEquals(List.of("20000", 21), List.of(text(game).text().getString(), text(game).x()));
        copy.setFuel(9999.94f);
        assertEquals(List.of("9999.9", 20), List.of(text(game).text().getString().replace(',', '.'), text(game).x()));

        copy.applyDriftState(true, 1, 0, 0.5f, false);
        // The three drift states give bar frames 1, 51 and 102, the highest frame here.
        assertEquals("drift_bar_1", frame(game, 5));
        copy.applyDriftState(true, 1, 1, 50f, false);
        assertEquals("drift_bar_51", frame(game, 5));
        copy.applyDriftState(true, 1, 3, 150f, false);
        assertEquals("drift_bar_102", frame(game, 5));
        copy.applyDriftState(true, 1, 0, 0f, false);
        // With no charge the drift bar is not drawn, which leaves five textures at indexes 0 to 4.
        assertEquals(5, game.client.renderHud(480, 270).textures.size());
    }

    @Test
    void kartAnimationFollowsDriverSpeedKeysFuelDriftHurtAndBreak() {
        TestGame game = new TestGame();
        KartEntity kart = game.placeKart("red", 1);
        game.tick(1);
        KartEntity copy = game.clientCopy(kart);
        copy.currentSpeed = 0.5f;
        // Without a driver the kart shows stay even while moving at 0.5.
        assertEquals("stay", animation(game, copy));
        game.player.interact(kart, class_1268.field_5808);
        game.tick(1);

        assertEquals("forward", state(game, copy, 0.5f, F, false));
        assertEquals("left_fwd", state(game, copy, 0.5f, F | L, false));
        assertEquals("right_fwd", state(game, copy, 0.5f, F | R, false));
        // Left and right held together cancel out to plain forward.
        assertEquals("forward", state(game, copy, 0.5f, F | L | R, false));
        assertEquals("forward_FuelOver", state(game, copy, 0.5f, F, true));
        assertEquals("left_fwd_FuelOver", state(game, copy, 0.5f, F | L, true));
        // A turn key without forward or backward gives only the plain direction of travel, with no
        // turn and no fuel variant, even when fuelOver is set.
        assertEquals("forward", state(game, copy, 0.5f, L, true));
        assertEquals("backward", state(game, copy, -0.2f, B, false));
        assertEquals("right_bckwd", state(game, copy, -0.2f, B | R, false));
        assertEquals("left_bckwd_FuelOver", state(game, copy, -0.2f, B | L, true));
        assertEquals("backward", state(game, copy, -0.2f, 0, true));
        copy.applyDriftState(true, -1, 1, 10f, false);
        // During a drift the animation follows the drift direction, -1 for left and 1 for right,
        // even when the held turn key points the other way.
        assertEquals("left_Drift", state(game, copy, 0.9f, F | R, false));
        copy.applyDriftState(true, 1, 1, 10f, false);
        assertEquals("right_Drift", state(game, copy, 0.9f, F | L, false));
        copy.applyDriftState(true, 0, 0, 0f, false);
        assertEquals("left_fwd", state(game, copy, 0.9f, F | L, false));
        // A speed of 0.004 in either direction counts as standing: stay with fuel, and off once
        // the tank is empty.
        assertEquals("stay", state(game, copy, 0.004f, F, false));
        copy.setFuel(0);
        assertEquals("off", state(game, copy, -0.004f, B, true));

        // One point of damage on the client copy plays hurt once. Five on the server kart, after a
        // tick, plays break once on the client copy.
        copy.method_5643(game.player.method_48923().method_48812(game.player), 1);
        assertEquals("hurt once", animation(game, copy));
        kart.method_5643(game.player.method_48923().method_48812(game.player), 5);
        game.tick(1);
        assertEquals("break once", animation(game, copy));
    }

    /** The name of the frame the HUD draws at that place. */
    private static String frame(TestGame game, int index) {
        String path = game.client.renderHud(480, 270).textures.get(index).texture().getPath();
        // Cuts off the folder and the four-character extension, so fuel_tank_64.png gives
        // fuel_tank_64.
        return path.substring(path.lastIndexOf('/') + 1, path.length() - 4);
    }

    private static class_332.DrawnText text(TestGame game) {
        // Text index 1 is the fuel amount.
        return game.client.renderHud(480, 270).texts.get(1);
    }

    /**
     * Sets the speed, keys and fuel flag on the copy, then renders so the controller chooses
     * again.
     */
    private static String state(TestGame game, KartEntity copy, float speed, int keys, boolean fuelOver) {
        copy.currentSpeed = speed;
        copy.setInputs((keys & F) != 0, (keys & B) != 0, (keys & L) != 0, (keys & R) != 0, false);
        copy.setFuelOver(fuelOver);
        return animation(game, copy);
    }

    /** The animation the kart's controller chose when the kart was rendered; "once" when it does not loop. */
    private static String animation(TestGame game, KartEntity copy) {
        // Rendering is what makes the controller pick its current animation.
        game.client.renderEntity(copy);
        RawAnimation chosen = copy.getAnimatableInstanceCache().getManagerForId(copy.method_5628())
                .getAnimationControllers().get("movement").getCurrentRawAnimation();
        RawAnimation.Stage stage = chosen.getAnimationStages().get(0);
        // Only single-stage animations are expected, so the name is taken from the first stage.
        assertFalse(chosen.getAnimationStages().size() > 1);
        return stage.animationName().substring("animation.model.".length()) + (stage.loop() ? "" : " once");
    }
}
