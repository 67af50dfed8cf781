// Stand-in for Fabric API's ClientConfigurationNetworking: the client's receivers of configuration
// payloads from the server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientConfigurationNetworking {
    private static final Map<class_8710.class_9154<?>, ConfigurationPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientConfigurationNetworking() {
    }

    /**
     * Fabric API throws when no configuration codec is registered for the type, but this stub
     * accepts it. A duplicate gives false, as there.
     */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, ConfigurationPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    public static Map<class_8710.class_9154<?>, ConfigurationPayloadHandler<?>> getGlobalReceivers() {
        return Map.copyOf(RECEIVERS);
    }

    @FunctionalInterface
    public interface ConfigurationPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();

        PacketSender responseSender();
    }
}
