// Stand-in for Fabric API's ServerConfigurationNetworking: receivers of configuration payloads from
// clients, whether a client can receive a type, and payload packets.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2596;
import net.minecraft.class_8610;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerConfigurationNetworking {
    private static final Map<class_8710.class_9154<?>, ConfigurationPacketHandler<?>> RECEIVERS = new HashMap<>();

    private ServerConfigurationNetworking() {
    }

    /**
     * Fabric API throws when no configuration codec is registered for the type, but this stub
     * accepts any type. A second receiver for the same type gives false, as in Fabric API.
     */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, ConfigurationPacketHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> ConfigurationPacketHandler<T> getReceiver(class_8710.class_9154<T> type) {
        return (ConfigurationPacketHandler<T>) RECEIVERS.get(type);
    }

    public static boolean canSend(class_8610 handler, class_8710.class_9154<?> type) {
        return handler.getClientChannels().contains(type);
    }

    public static class_2596<?> createS2CPacket(class_8710 payload) {
        return () -> payload;
    }

    @FunctionalInterface
    public interface ConfigurationPacketHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        MinecraftServer server();

        class_8610 networkHandler();

        PacketSender responseSender();
    }
}
