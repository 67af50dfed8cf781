package net.ralvanor.createkart.client.handler;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.ralvanor.createkart.ConfigCreateKart;
import net.ralvanor.createkart.client.ClientConfigCreateKart;
import net.ralvanor.createkart.client.KeyBindings;
import net.ralvanor.createkart.client.overlay.OverlayKartScreen;
import net.ralvanor.createkart.client.sound.KartEngineSounds;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.network.KartInputPayload;
import net.ralvanor.createkart.platform.Services;

/**
 * Gestion des touches du kart au tick client.
 */
public final class ClientForgeHandler {
	/** Renvoie le paquet inchangé au plus tard tous les RESEND_INTERVAL ticks. */
	private static final int RESEND_INTERVAL = 20;

	private ClientForgeHandler() {
	}

	/**
	 * -1 forces a send on the first driving tick, provided flags() never returns -1.
	 */
	private static int lastSentFlags = -1;
	private static int ticksSinceSend = 0;
	/** Indique si le hint de drift a déjà été affiché. */
	private static boolean driftHintDone = false;
	/** Le kart était-il au-dessus de la vitesse de drift au tick précédent, pour détecter le franchissement du seuil. */
	private static boolean aboveDriftSpeed = false;

	public static void clientTick() {
		class_310 mc = class_310.method_1551();

		// Runs on every client tick, even when there is no player and no kart.
		KartEngineSounds.tick();

		// This comes before the player check, so the overlay toggles even outside a kart.
		if (KeyBindings.INSTANCE.toggleOverlay.method_1436()) OverlayKartScreen.setOverlayToggle(!OverlayKartScreen.overlayToggle);

		if (mc.field_1724 == null) {
			lastSentFlags = -1;
			aboveDriftSpeed = false;
			return;
		}
		// Only the controlling rider sends input. Any other case resets the state, so the next
		// drive starts with a forced send and a fresh threshold test.
		if (!(mc.field_1724.method_5854() instanceof KartEntity kart) || kart.method_31483() != mc.field_1724) {
			lastSentFlags = -1;
			aboveDriftSpeed = false;
			return;
		}

		updateDriftHint(mc, kart);

		KartInputPayload packet = KartInputPayload.of(
				KeyBindings.isDriveKeyDown(KeyBindings.INSTANCE.KartForward),
				KeyBindings.isDriveKeyDown(KeyBindings.INSTANCE.KartBackward),
				KeyBindings.isDriveKeyDown(KeyBindings.INSTANCE.KartLeft),
				KeyBindings.isDriveKeyDown(KeyBindings.INSTANCE.KartRight),
				KeyBindings.isDriveKeyDown(KeyBindings.INSTANCE.KartDrift)
		);
		ticksSinceSend++;
		// A packet is sent when the flags change. If they stay the same, it is resent on the 20th
		// tick after the last send.
		if (packet.flags() != lastSentFlags || ticksSinceSend >= RESEND_INTERVAL) {
			Services.PLATFORM.sendToServer(packet);
			lastSentFlags = packet.flags();
			ticksSinceSend = 0;
		}
	}

	/**
	 * Affiche le hint de drift quand le kart franchit la vitesse minimale de
	 * drift sans être en dérapage. Une seule fois, sauf avec l'option
	 * {@code driftHintAlways}.
	 */
	private static void updateDriftHint(class_310 mc, KartEntity kart) {
		boolean wasAbove = aboveDriftSpeed;
		// This is tracked before the enabled check, so switching the hint on mid-ride sees a
		// current wasAbove instead of a stale one.
		aboveDriftSpeed = kart.currentSpeed >= ConfigCreateKart.driftMinSpeed();

		if (!ClientConfigCreateKart.driftHintEnabled()) return;
		boolean always = ClientConfigCreateKart.driftHintAlways();

		// Dérape déjà : le hint est considéré comme consommé.
		if (kart.isDrifting()) {
			driftHintDone = true;
			return;
		}

		// Fires only on the tick the speed first crosses driftMinSpeed. With driftHintAlways it
		// fires on every crossing. Otherwise it fires once, because nothing here resets
		// driftHintDone.
		if (aboveDriftSpeed && !wasAbove && (always || !driftHintDone)) {
			mc.field_1724.method_7353(class_2561.method_43469(
					"message.create_kart.drift_hint",
					class_2561.method_43472(KeyBindings.INSTANCE.KartDrift.method_1431()).method_27692(class_124.field_1065)
			), true);
			driftHintDone = true;
		}
	}
}
