/*
 * Registers the single client-to-server payload, kart input, and sends each received copy to
 * KartInputPayload.handle together with the sending server player.
 */
package net.ralvanor.createkart.neoforge;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.ralvanor.createkart.network.KartInputPayload;

final class NeoForgeNetwork {

    private NeoForgeNetwork() {
    }

    static void register(RegisterPayloadHandlersEvent event) {
        // The registrar is created with the version string "5", and the payload registered through
        // it carries that version.
        PayloadRegistrar registrar = event.registrar("5");
        registrar.playToServer(KartInputPayload.TYPE, KartInputPayload.STREAM_CODEC,
                (payload, context) -> {
                    var player = context.player();
                    // The pattern check also skips a null or non-server player, so handle only
                    // ever receives a ServerPlayer.
                    if (player instanceof ServerPlayer serverPlayer) {
                        KartInputPayload.handle(payload, serverPlayer);
                    }
                });
    }
}
