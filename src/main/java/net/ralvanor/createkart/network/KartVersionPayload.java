package net.ralvanor.createkart.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2561;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.ralvanor.createkart.CreateKart;

/**
 * Handshake de version. Le client y inscrit le numéro du protocole réseau
 * Create Kart qu'il connaît ; le serveur vérifie l'égalité et refuse avec
 * un message clair dans le cas contraire.
 */
public record KartVersionPayload(String protocol) implements class_8710 {

    public static final class_8710.class_9154<KartVersionPayload> TYPE =
            new class_8710.class_9154<>(CreateKart.id("version"));
    /**
     * The protocol travels as a string, so the comparison is exact text: "5" and "05" do not
     * match.
     */
    public static final class_9139<ByteBuf, KartVersionPayload> STREAM_CODEC =
            class_9135.field_48554.method_56432(KartVersionPayload::new, KartVersionPayload::protocol);

    /** Paquet de la version courante, à envoyer par un client. */
    public static KartVersionPayload current() {
        return new KartVersionPayload(KartInputPayload.PROTOCOL_VERSION);
    }

    /** {@code true} si cette version correspond à celle du serveur. */
    public boolean isCompatible() {
        // The constant comes first, so a null protocol compares false instead of throwing.
        return KartInputPayload.PROTOCOL_VERSION.equals(protocol);
    }

    /** Motif de refus affiché au joueur rejeté. */
    public static class_2561 rejection(String clientProtocol) {
        // A null clientProtocol is shown as "absent" rather than as a protocol number.
        String found = clientProtocol == null
                ? "absent"
                : "protocol " + clientProtocol;
        // Example with client "4": "...network protocol 5 (client: protocol 4). Install the same
        // Create Kart version as the server."
        return class_2561.method_43470(
                "Create Kart: this server requires Create Kart with network "
                        + "protocol " + KartInputPayload.PROTOCOL_VERSION
                        + " (client: " + found + "). "
                        + "Install the same Create Kart version as the server.");
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
