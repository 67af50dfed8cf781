package net.ralvanor.createkart.client.handler;

import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_746;
import net.ralvanor.createkart.client.ClientConfigCreateKart;
import net.ralvanor.createkart.entity.KartEntity;

/**
 * Caméra du drift : pendant un dérapage, fait suivre à la vue du pilote la
 * rotation du kart, avec une transition progressive. CLIENTE uniquement.
 */
public final class DriftCameraHandler {
	private DriftCameraHandler() {
	}

	/** Ticks pour monter / relâcher le poids de rotation à fond. */
	private static final int TRANSITION_TICKS = 8;
	/** Variation de lacet max du kart prise en compte par tick, en degrés. */
	private static final float MAX_DELTA_PER_TICK = 45.0f;

	private static int trackedKartId = -1;
	private static float lastKartYaw = 0f;
	/** Poids de l'asservissement de la vue au drift, lissé vers 0/1. */
	private static float weight = 0f;

	public static void onClientTick() {
		class_310 mc = class_310.method_1551();
		if (mc.method_1493()) return;

		class_746 player = mc.field_1724;
		KartEntity kart = (player != null && player.method_5854() instanceof KartEntity k && k.method_31483() == player) ? k : null;
		if (kart == null) {
			trackedKartId = -1;
			weight = 0f;
			return;
		}

		// Lacet du kart ; un nouveau kart réinitialise le suivi.
		float kartYaw = kart.method_36454();
		// On the first tick with a new kart, only its yaw is recorded. Without this, the delta
		// would be measured against the previous kart's yaw.
		if (kart.method_5628() != trackedKartId) {
			trackedKartId = kart.method_5628();
			lastKartYaw = kartYaw;
			weight = 0f;
			return;
		}
		// A yaw jump larger than 45° counts as 45° this tick. For example, a 90° jump gives a
		// delta of 45.
		float delta = class_3532.method_15363(class_3532.method_15393(kartYaw - lastKartYaw), -MAX_DELTA_PER_TICK, MAX_DELTA_PER_TICK);
		lastKartYaw = kartYaw;

		boolean follow = kart.isDrifting() && ClientConfigCreateKart.driftCameraEnabled();
		// The step is 1/8 = 0.125 per tick. Going from 0 to 1, or from 1 to 0, takes 8 ticks.
		weight = class_3532.method_15348(weight, follow ? 1f : 0f, 1f / TRANSITION_TICKS);

		if (weight <= 0f || delta == 0f) return;

		// Delta de rotation du kart transmis à la vue, modulé par le poids de
		// transition et la force configurée.
		float rotation = delta * weight * ClientConfigCreateKart.driftCameraStrength();
		// Both player angles get the same offset. For example, delta 10°, weight 0.5 and strength
		// 1.0 turn the view by 5°.
		player.method_36456(player.method_36454() + rotation);
		player.method_5847(player.method_5791() + rotation);
	}
}
