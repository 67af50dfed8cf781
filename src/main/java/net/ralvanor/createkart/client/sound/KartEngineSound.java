/*
 * Plays one engine sound for one kart in one mode, IDLE or RUN, moving it to the kart and updating
 * pitch on each method_16896 call. It ends itself via method_24876 once the kart fails the
 * method_31481 or method_5805 checks, wants another mode, or lies beyond STOP_DISTANCE_SQR from
 * mc.field_1724; KartEngineSounds then starts a replacement.
 */
package net.ralvanor.createkart.client.sound;

import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.init.ModSounds;

final class KartEngineSound extends class_1101 {
    enum Mode { IDLE, RUN }

    private static final float IDLE_VOLUME = 0.35f;
    private static final float RUN_VOLUME = 0.5f;
    private static final float RUN_MIN_PITCH = 0.9f;
    private static final float RUN_MAX_PITCH = 1.15f;

    final KartEntity kart;
    final Mode mode;

    KartEngineSound(KartEntity kart, Mode mode) {
        super(mode == Mode.RUN ? ModSounds.KART_RUN.get() : ModSounds.KART_IDLE.get(),
                kart.method_5634(), class_1113.method_43221());
        this.kart = kart;
        // mode must be assigned before pitchFor runs below, because pitchFor reads this field.
        this.mode = mode;
        field_5446 = true;
        field_5451 = 0;
        field_5442 = mode == Mode.RUN ? RUN_VOLUME : IDLE_VOLUME;
        field_5441 = pitchFor(kart);
        field_5439 = kart.method_23317();
        field_5450 = kart.method_23318();
        field_5449 = kart.method_23321();
    }

    @Override
    public void method_16896() {
        if (kart.method_31481() || !kart.method_5805() || KartEngineSounds.wantedMode(kart) != mode
                || KartEngineSounds.tooFar(kart, KartEngineSounds.STOP_DISTANCE_SQR)) {
            method_24876();
            return;
        }
        field_5439 = kart.method_23317();
        field_5450 = kart.method_23318();
        field_5449 = kart.method_23321();
        field_5441 = pitchFor(kart);
    }

    void stopNow() {
        method_24876();
    }

    private float pitchFor(KartEntity kart) {
        if (mode != Mode.RUN) return 1.0f;
        // RUN pitch rises linearly from 0.9 to 1.15 with speed, with negative speed counted like
        // positive: at half of MAX_FORWARD_SPEED it is 0.9 + 0.25 * 0.5 = 1.025, and any speed at
        // or above the maximum stays at 1.15.
        float ratio = Math.min(1.0f, Math.abs(kart.currentSpeed) / KartEntity.MAX_FORWARD_SPEED);
        return RUN_MIN_PITCH + (RUN_MAX_PITCH - RUN_MIN_PITCH) * ratio;
    }

    @Override
    public boolean method_4785() {
        return true;
    }
}
