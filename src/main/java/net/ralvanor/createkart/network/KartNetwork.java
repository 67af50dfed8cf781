/*
 * Creates a single Forge channel for kart messages and registers KartInputPacket on it as a
 * client-to-server message; register must run before sendToServer is used.
 */
package net.ralvanor.createkart.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class KartNetwork {

    private static final String PROTOCOL_VERSION = "4";

    /**
     * Both sides accept only an exact match of this version string, so peers with another value
     * are refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("create_kart", "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version));

    private KartNetwork() {}

    public static void register() {
        // Ids are given out in registration order, so both sides must register packets in the same
        // order.
        int id = 0;
        CHANNEL.messageBuilder(KartInputPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(KartInputPacket::encode)
                .decoder(KartInputPacket::decode)
                .consumerMainThread(KartInputPacket::handle)
                .add();
    }

    public static void sendToServer(Object msg) {
        CHANNEL.sendToServer(msg);
    }
}
