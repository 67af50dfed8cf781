package net.ralvanor.createkart.entity;

import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.ralvanor.createkart.ConfigCreateKart;

/**
 * Estado e comportamento de drift/boost da Kart, separados da física principal.
 *
 * Segurar a tecla de drift enquanto vira dispara um drift. O jogador acumula carga
 * proporcional ao tempo em drift; soltar a tecla libera um turbo cujo nível (1/2/3) e
 * duração dependem do quanto foi acumulado.
 */
final class KartDrift {

    /** Fator de curva "apertada" quando o esterço está na mesma direção do drift. */
    private static final float DRIFT_TIGHT_FACTOR = 2.0f;
    /** Fator de contra-esterço "aberto": drifta mais reto. */
    private static final float DRIFT_WIDE_FACTOR = 0.5f;
    /** Fração da velocidade mínima de drift abaixo da qual o drift é cancelado. */
    private static final float DRIFT_CANCEL_SPEED_RATIO = 0.75f;

    private final KartEntity kart;

    private boolean drifting = false;
    private int driftDirection = 0;
    private int driftTicks = 0;
    /**
     * Becomes true again only once the drift key is released. A held key therefore cannot start a
     * new drift right after one ends or is cancelled.
     */
    private boolean driftKeyArmed = true;
    /** Ticks restantes de boost. */
    private int boostTicks = 0;

    KartDrift(KartEntity kart) {
        this.kart = kart;
    }

    boolean isDrifting() {
        return drifting;
    }

    boolean isBoosting() {
        return boostTicks > 0;
    }

    /** Nível (0-3) de tier para um dado nº de ticks de drift acumulado, conforme thresholds do config. */
    static int driftLevelFor(int ticks) {
        int t1 = ConfigCreateKart.driftLevel1Ticks();
        // The max calls keep the thresholds non-decreasing even if the config is out of order. For
        // example, t1=40, t2=20, t3=60 makes t2 40, so level 2 needs 40 ticks.
        int t2 = Math.max(t1, ConfigCreateKart.driftLevel2Ticks());
        int t3 = Math.max(t2, ConfigCreateKart.driftLevel3Ticks());
        if (ticks >= t3) {
            return 3;
        }
        if (ticks >= t2) {
            return 2;
        }
        if (ticks >= t1) {
            return 1;
        }
        return 0;
    }

    /**
     * Atualiza o estado de drift por tick: inicia/dirige/encerra o drift e acumula carga.
     * @param keyDrift       tecla de drift pressionada
     * @param steer          intenção de esterço -1/0/+1 (esquerda/reta/direita)
     * @param throttle       +1 frente, 0 neutro, -1 ré
     * @param underRev       Super-Reverse ativo no tick
     */
    void update(boolean keyDrift, int steer, int throttle, boolean underRev) {
        // Rearming happens before the start check, so releasing the key on any tick, even
        // mid-drift, allows the next drift.
        if (!keyDrift) {
            driftKeyArmed = true;
        }
        float minSpeed = ConfigCreateKart.driftMinSpeed();

        if (!drifting) {
            // Starting needs forward throttle, a steer direction and speed of at least
            // driftMinSpeed. The steer sign fixes the direction for the whole drift.
            if (keyDrift && driftKeyArmed && steer != 0 && throttle > 0 && !underRev
                    && !kart.method_5799() && kart.currentSpeed >= minSpeed) {
                drifting = true;
                driftDirection = steer;
                driftTicks = 0;
                driftKeyArmed = false;
            }
        } else {
            // Cancela em Super-Reverse, na água, em ré ou devagar demais; do contrário acumula carga.
            if (underRev || kart.method_5799() || throttle < 0
                    || kart.currentSpeed < minSpeed * DRIFT_CANCEL_SPEED_RATIO) {
                // A cancel grants no boost, however much charge was built.
                stopDrift(false);
            } else if (!keyDrift) {
                // Releasing the key is the only path that can start a boost.
                stopDrift(true);
            } else {
                driftTicks++;
            }
        }
        sync();
    }

    /** Esterço efetivo considerando o tipo de drift (apertado mesma direção / aberto contrário). */
    float rotation(int steer) {
        float factor = 1f;
        // Steer 0 keeps factor 1. With no drift direction the result is always 0.
        if (steer == driftDirection) {
            factor = DRIFT_TIGHT_FACTOR;
        } else if (steer == -driftDirection) {
            factor = DRIFT_WIDE_FACTOR;
        }
        return driftDirection * ConfigCreateKart.driftRotationStrength() * factor;
    }

    /** Conta o turbo ativo; encerra-o de imediato em Super-Reverse ou na água. */
    void tickBoost(boolean underRev) {
        if (boostTicks > 0) {
            // Counts down by one per tick, but drops to zero at once under Super-Reverse or when
            // method_5799() is true.
            boostTicks = (underRev || kart.method_5799()) ? 0 : boostTicks - 1;
            sync();
        }
    }

    /** Zera todo o estado de drift/boost. */
    void reset() {
        // Passing false means a reset never triggers a boost.
        stopDrift(false);
        boostTicks = 0;
        sync();
    }

    private void stopDrift(boolean withBoost) {
        if (drifting && withBoost) {
            int level = driftLevelFor(driftTicks);
            if (level > 0) {
                startBoost(level);
            }
        }
        drifting = false;
        driftDirection = 0;
        driftTicks = 0;
    }

    private void startBoost(int level) {
        boostTicks = ConfigCreateKart.boostTicks(level);
        // Never lowers speed: a kart already faster than MAX_FORWARD_SPEED × boostSpeedMultiplier
        // keeps its speed.
        kart.currentSpeed = Math.max(kart.currentSpeed,
                KartEntity.MAX_FORWARD_SPEED * ConfigCreateKart.boostSpeedMultiplier());
        kart.method_37908().method_43128(null, kart.method_23317(), kart.method_23318(), kart.method_23321(),
                class_3417.field_15013, class_3419.field_15254, 0.4f, 1.4f);
    }

    private void sync() {
        // The charge percentage uses the largest threshold, floored at 1 to avoid dividing by
        // zero. With a 60-tick maximum, 30 drift ticks show 50, and the value caps at 100.
        int threshold = Math.max(1, Math.max(ConfigCreateKart.driftLevel1Ticks(),
                Math.max(ConfigCreateKart.driftLevel2Ticks(), ConfigCreateKart.driftLevel3Ticks())));
        kart.applyDriftState(
                drifting,
                drifting ? driftDirection : 0,
                drifting ? driftLevelFor(driftTicks) : 0,
                drifting ? Math.min(100f, driftTicks * 100f / threshold) : 0f,
                boostTicks > 0);
    }
}
