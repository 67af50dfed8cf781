/*
 * Checks the protocol handshake in the configuration phase. A joining client must answer the
 * server's KartVersionPayload with the same protocol, or it is disconnected with a message naming
 * what it sent. Three joins are compared: the TestGame client, a client replying with protocol 4,
 * and a client with no receivers.
 */
package net.ralvanor.createkart.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientConfigurationNetworking;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;
import net.ralvanor.createkart.TestGame;

import org.junit.jupiter.api.Test;

class VersionCheckTest {
    /**
     * %s becomes "protocol 4" for the old reply, or "absent" when the client sends no version. The
     * server's protocol, 5, is written into this text.
     */
    private static final String REJECTION = "Create Kart: this server requires Create Kart with network protocol 5 (client: %s). "
            + "Install the same Create Kart version as the server.";

    @Test
    void onlyAClientWithTheSameProtocolJoins() {
        TestGame game = new TestGame();
        assertTrue(game.connection.isPlaying());

        MinecraftServer.Connection old = new MinecraftServer().connect(class_310.method_1551(), "Old",
                Map.<net.minecraft.class_8710.class_9154<?>, ClientConfigurationNetworking.ConfigurationPayloadHandler<?>>of(
                        KartVersionPayload.TYPE, (ClientConfigurationNetworking.ConfigurationPayloadHandler<KartVersionPayload>)
                                (payload, context) -> context.responseSender().sendPacket(new KartVersionPayload("4"))));
        assertFalse(old.isPlaying());
        assertEquals(String.format(REJECTION, "protocol 4"), old.getDisconnectReason().getString());

        MinecraftServer.Connection vanilla = new MinecraftServer().connect(class_310.method_1551(), "Vanilla", Map.of());
        assertFalse(vanilla.isPlaying());
        assertEquals(String.format(REJECTION, "absent"), vanilla.getDisconnectReason().getString());
    }
}
