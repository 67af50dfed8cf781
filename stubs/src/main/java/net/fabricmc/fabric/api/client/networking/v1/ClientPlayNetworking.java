// Stand-in for Fabric API's ClientPlayNetworking: sends play payloads to the server the client is
// connected to.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    /** True when connected in play to a server that receives this type. */
    public static boolean canSend(class_8710.class_9154<?> type) {
        MinecraftServer.Connection connection = class_310.method_1551().getConnection();
        return connection != null && connection.isPlaying()
                && PayloadTypeRegistry.playC2S().getCodecs().containsKey(type)
                && ServerPlayNetworking.getReceiver(type) != null;
    }

    public static void send(class_8710 payload) {
        MinecraftServer.Connection connection = class_310.method_1551().getConnection();
        if (connection == null || !connection.isPlaying()) throw new IllegalStateException("Cannot send packets when not in game");
        connection.receiveFromClient(payload);
    }
}
