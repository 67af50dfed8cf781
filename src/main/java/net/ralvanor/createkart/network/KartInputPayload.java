package net.ralvanor.createkart.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.entity.KartEntity;

/**
 * Paquet client→serveur portant l'état d'input de conduite : un octet de
 * bits (voir les constantes ci-dessous).
 */
public record KartInputPayload(byte flags) implements class_8710 {

    /**
     * Version du protocole réseau Create Kart, comparée à celle envoyée via
     * {@link KartVersionPayload}. Un serveur n'accepte que les clients dont
     * la valeur est identique.
     */
    public static final String PROTOCOL_VERSION = "5";
    public static final class_8710.class_9154<KartInputPayload> TYPE =
            new class_8710.class_9154<>(CreateKart.id("kart_input"));
    /**
     * On the wire, the payload is only the flags byte.
     */
    public static final class_9139<ByteBuf, KartInputPayload> STREAM_CODEC =
            class_9135.field_48548.method_56432(KartInputPayload::new, KartInputPayload::flags);

    /**
     * These are bit masks inside flags. Bits above 0x10 are never read on receipt.
     */
    private static final int FORWARD = 0x01;
    private static final int BACKWARD = 0x02;
    private static final int LEFT = 0x04;
    private static final int RIGHT = 0x08;
    private static final int DRIFT = 0x10;

    public static KartInputPayload of(boolean forward, boolean backward,
                                      boolean left, boolean right, boolean drift) {
        // Example: forward plus left gives 0x01 | 0x04 = 0x05. Opposing keys can both be set,
        // because no bit clears another.
        return new KartInputPayload((byte) ((forward ? FORWARD : 0) | (backward ? BACKWARD : 0)
                | (left ? LEFT : 0) | (right ? RIGHT : 0) | (drift ? DRIFT : 0)));
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    /**
     * A null player, a player not riding a kart, or a rider for whom method_31483 returns someone
     * else leaves the kart's inputs untouched.
     */
    public static void handle(KartInputPayload payload, class_3222 player) {
        // Ne prime que si le joueur est bien le conducteur de ce kart —
        // un paquet forgé ne peut pas piloter le kart d'un autre.
        if (player != null && player.method_5854() instanceof KartEntity kart
                && kart.method_31483() == player) {
            kart.setInputs(
                    (payload.flags & FORWARD) != 0,
                    (payload.flags & BACKWARD) != 0,
                    (payload.flags & LEFT) != 0,
                    (payload.flags & RIGHT) != 0,
                    (payload.flags & DRIFT) != 0);
        }
    }
}
