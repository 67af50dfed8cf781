/*
 * Picks the GeckoLib animation for a kart: when method_31483 returns a class_1309 and speed is
 * outside a small dead zone, a looping drive name is built from the synced keys, drift direction
 * and fuel state; otherwise break, hurt, idle or off applies.
 */
package net.ralvanor.createkart.entity;

import net.minecraft.class_1309;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

/**
 * Comportamento de animação da Kart, separado das regras de física.
 * A escolha de animação depende do estado sincronizado (teclas/velocidade/drift).
 */
final class KartAnimations {

    private KartAnimations() {
    }

    /**
     * Predicate de animação do GeckoLib: escolhe a animação conforme piloto, velocidade,
     * drift, combustível, quebra e dano.
     */
    static PlayState movement(KartEntity kart, AnimationState<KartEntity> event) {

        if (kart.method_31483() instanceof class_1309) {
            boolean forward = kart.isSyncedKeyForward();
            boolean backward = kart.isSyncedKeyBackward();
            boolean left = kart.isSyncedKeyLeft();
            boolean right = kart.isSyncedKeyRight();

            // The prefix is set only when exactly one of left/right is held; both or neither gives
            // no prefix.
            String side = left && !right ? "left_" : right && !left ? "right_" : "";
            String suffix = kart.isFuelOver() ? "_FuelOver" : "";

            // Speeds within ±0.005 skip both branches and fall through to break, hurt, stay or
            // off.
            if (kart.currentSpeed > 0.005F) {
                if (kart.isDrifting()) {
                    int driftDir = kart.getSyncedDriftDirection();
                    // A drift with direction 0 falls through to the normal forward choice.
                    if (driftDir == -1) {
                        return loop(event, "animation.model.left_Drift");
                    }
                    if (driftDir == 1) {
                        return loop(event, "animation.model.right_Drift");
                    }
                }
                if (forward || backward) {
                    // With only left, forward and fuel over, this yields
                    // "animation.model.left_fwd_FuelOver".
                    return loop(event, side.isEmpty()
                            ? "animation.model." + "forward" + suffix
                            : "animation.model." + side + "fwd" + suffix);
                }
                return loop(event, "animation.model.forward");

            }

            if (kart.currentSpeed < -0.005F) {
                if (backward || forward) {
                    return loop(event, side.isEmpty()
                            ? "animation.model." + "backward" + suffix
                            : "animation.model." + side + "bckwd" + suffix);
                }
                return loop(event, "animation.model.backward");

            }
        }

        // Break and hurt play once via thenPlay instead of looping, and break wins over hurt.
        if (kart.method_29504()) {
            return event.setAndContinue(RawAnimation.begin().thenPlay("animation.model.break"));
        }
        if (kart.hurtAnimation) {
            return event.setAndContinue(RawAnimation.begin().thenPlay("animation.model.hurt"));
        }
        return loop(event, kart.canIdle() ? "animation.model.stay" : "animation.model.off");


    }

    private static PlayState loop(AnimationState<?> event, String animation) {
        return event.setAndContinue(RawAnimation.begin().thenLoop(animation));
    }
}
