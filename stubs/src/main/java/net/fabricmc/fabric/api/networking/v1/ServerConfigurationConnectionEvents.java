// Stand-in for Fabric API's ServerConfigurationConnectionEvents: CONFIGURE runs when a client enters
// the configuration phase.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_8610;
import net.minecraft.server.MinecraftServer;

public final class ServerConfigurationConnectionEvents {
    public static final Event<Configure> CONFIGURE = new Event<>(listeners -> (handler, server) ->
            listeners.forEach(l -> l.onSendConfiguration(handler, server)));

    private ServerConfigurationConnectionEvents() {
    }

    @FunctionalInterface
    public interface Configure {
        void onSendConfiguration(class_8610 handler, MinecraftServer server);
    }
}
