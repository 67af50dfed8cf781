/*
 * Each tick, picks which karts are heard and keeps SOUNDS, keyed by each kart's method_5628 id, in
 * step. tick() gathers live karts within the start distance that want a mode, takes the nearest
 * MAX_SOUNDS, fills free slots with sounds still inside the stop distance, stops every other
 * entry, then starts or swaps sounds whose mode changed. tickCount drives the start grace period,
 * so tick must run once per tick.
 */
package net.ralvanor.createkart.client.sound;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.ralvanor.createkart.entity.KartEntity;

public final class KartEngineSounds {
    private static final float MOVING_SPEED = 0.005f;
    /**
     * Sounds start within a squared distance of 144 (12) and stop beyond 196 (14), so a kart
     * hovering near 12 does not start and stop over and over.
     */
    private static final double START_DISTANCE_SQR = 144.0;
    static final double STOP_DISTANCE_SQR = 196.0;
    private static final int MAX_SOUNDS = 4;
    /**
     * A new sound is kept for up to 5 ticks even when method_4877 returns false for it; after that
     * it is stopped and removed, and if its kart is still in nearby the start loop recreates it in
     * the same tick.
     */
    private static final int START_GRACE_TICKS = 5;

    private record Playing(KartEngineSound sound, int startTick) {}

    private static final Map<Integer, Playing> SOUNDS = new HashMap<>();
    private static int tickCount = 0;

    private KartEngineSounds() {
    }

    public static void tick() {
        class_310 mc = class_310.method_1551();
        tickCount++;
        if (mc.field_1687 == null || mc.field_1724 == null) {
            SOUNDS.clear();
            return;
        }

        List<KartEntity> nearby = new ArrayList<>();
        for (class_1297 entity : mc.field_1687.method_18112()) {
            if (entity instanceof KartEntity kart
                    && kart.method_5805() && !tooFar(kart, START_DISTANCE_SQR) && wantedMode(kart) != null) {
                nearby.add(kart);
            }
        }
        nearby.sort(Comparator.comparingDouble(kart -> kart.method_5858(mc.field_1724)));

        Set<Integer> audible = new HashSet<>();
        for (int i = 0; i < Math.min(MAX_SOUNDS, nearby.size()); i++) {
            audible.add(nearby.get(i).method_5628());
        }
        // HashMap order decides which playing sounds fill leftover slots; a kart between distances
        // 12 and 14 is kept only this way, and since it is not in nearby the start loop never
        // swaps its mode.
        for (Playing p : SOUNDS.values()) {
            if (audible.size() >= MAX_SOUNDS) break;
            if (!p.sound.method_4793() && !tooFar(p.sound.kart, STOP_DISTANCE_SQR)) {
                audible.add(p.sound.kart.method_5628());
            }
        }

        var it = SOUNDS.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Playing> e = it.next();
            Playing p = e.getValue();
            boolean keep = !p.sound.method_4793() && p.sound.kart.method_37908() == mc.field_1687
                    && audible.contains(e.getKey())
                    && (tickCount - p.startTick <= START_GRACE_TICKS || mc.method_1483().method_4877(p.sound));
            if (!keep) {
                p.sound.stopNow();
                it.remove();
            }
        }

        for (KartEntity kart : nearby) {
            if (!audible.contains(kart.method_5628())) continue;
            KartEngineSound.Mode wanted = wantedMode(kart);
            Playing current = SOUNDS.get(kart.method_5628());
            // An unchanged mode leaves the sound playing; a changed one stops the old sound and
            // replaces the entry with a new sound stamped with the current tickCount.
            if (current != null && current.sound.mode == wanted) continue;
            if (current != null) current.sound.stopNow();
            KartEngineSound sound = new KartEngineSound(kart, wanted);
            mc.method_1483().method_4873(sound);
            SOUNDS.put(kart.method_5628(), new Playing(sound, tickCount));
        }
    }

    static KartEngineSound.Mode wantedMode(KartEntity kart) {
        // Speed above 0.005 either way means RUN; otherwise IDLE if canIdle allows, and null means
        // no sound, which also keeps the kart out of nearby.
        if (Math.abs(kart.currentSpeed) > MOVING_SPEED) return KartEngineSound.Mode.RUN;
        if (kart.canIdle()) return KartEngineSound.Mode.IDLE;
        return null;
    }

    static boolean tooFar(KartEntity kart, double distanceSqr) {
        class_310 mc = class_310.method_1551();
        return mc.field_1724 == null || mc.field_1724.method_5858(kart) > distanceSqr;
    }
}
