/*
 * Client-side helpers for getting the current client level and for sending payloads to the server.
 */
package net.ralvanor.createkart.fabric.client;

import javax.annotation.Nullable;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class FabricClientHooks {

    private FabricClientHooks() {
    }

    @Nullable
    public static class_1937 clientLevel() {
        // This is null while no world is loaded.
        return class_310.method_1551().field_1687;
    }

    public static void sendToServer(class_8710 packet) {
        // Drops the packet silently when the server has not registered its channel, for example on
        // a server without this mod.
        if (ClientPlayNetworking.canSend(packet.method_56479())) {
            ClientPlayNetworking.send(packet);
        }
    }
}
