/*
 * Registers the kart input channel and a version handshake that runs during the configuration
 * phase. For each connecting client, the server queues VersionCheckTask, which sends
 * KartVersionPayload.current(). The client answers with its own payload, and the server then
 * either completes the task, letting the connection go on, or disconnects with a rejection
 * message. A client that cannot receive the version channel is disconnected at once with
 * rejection(null).
 */
package net.ralvanor.createkart.fabric;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerConfigurationConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerConfigurationNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2596;
import net.minecraft.class_8605;
import net.ralvanor.createkart.network.KartInputPayload;
import net.ralvanor.createkart.network.KartVersionPayload;

/** Canaux réseau : la conduite joueur et la vérification de version d'avant-jeu. */
final class FabricNetwork {

    private FabricNetwork() {
    }

    static void register() {
        // Input travels client-to-server only; each received input is handed, with the sending
        // player, to KartInputPayload.handle.
        PayloadTypeRegistry.playC2S().register(KartInputPayload.TYPE, KartInputPayload.STREAM_CODEC);
        ServerPlayNetworking.registerGlobalReceiver(KartInputPayload.TYPE,
                (payload, context) -> KartInputPayload.handle(payload, context.player()));

        // The same payload type travels both ways, so it is registered for each direction.
        PayloadTypeRegistry.configurationS2C().register(KartVersionPayload.TYPE, KartVersionPayload.STREAM_CODEC);
        PayloadTypeRegistry.configurationC2S().register(KartVersionPayload.TYPE, KartVersionPayload.STREAM_CODEC);

        ServerConfigurationConnectionEvents.CONFIGURE.register((handler, server) -> {
            if (ServerConfigurationNetworking.canSend(handler, KartVersionPayload.TYPE)) {
                handler.addTask(new VersionCheckTask());
            } else {
                handler.method_52396(KartVersionPayload.rejection(null));
            }
        });
        ServerConfigurationNetworking.registerGlobalReceiver(KartVersionPayload.TYPE, (payload, context) -> {
            if (payload.isCompatible()) {
                // Completes the task through the same TYPE the task reports; until then the
                // connection stays in configuration.
                context.networkHandler().completeTask(VersionCheckTask.TYPE);
            } else {
                // The protocol the client reported goes into the rejection message.
                context.networkHandler().method_52396(KartVersionPayload.rejection(payload.protocol()));
            }
        });
    }

    /** Tâche de configuration, envoie le protocole serveur au client. */
    private record VersionCheckTask() implements class_8605 {
        static final class_8605.class_8606 TYPE = new class_8605.class_8606("create_kart:version_check");

        @Override
        public void method_52376(Consumer<class_2596<?>> sender) {
            sender.accept(ServerConfigurationNetworking.createS2CPacket(KartVersionPayload.current()));
        }

        @Override
        public class_8605.class_8606 method_52375() {
            return TYPE;
        }
    }
}
