// Stand-in for Minecraft's MinecraftServer: one server world, the advancement loader and recipes,
// the connection of the single-player client (configuration phase, then play), and each tick the
// entity tracker's part: every server entity's tracked data, position and yaw copied to its client
// copy, made through the entity type's factory with the same id, and the client player riding what
// its server player rides.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientConfigurationNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerConfigurationConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerConfigurationNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1863;
import net.minecraft.class_2561;
import net.minecraft.class_2989;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_8610;
import net.minecraft.class_8710;

public class MinecraftServer {
    private final class_3218 world = new class_3218();
    private final class_2989 advancementLoader = new class_2989();
    private Connection connection;

    public class_3218 getOverworld() {
        return world;
    }

    public class_1863 getRecipeManager() {
        return world.method_8433();
    }

    public class_2989 method_3851() {
        return advancementLoader;
    }

    /** Connects the client with the receivers the mod registered on it. */
    public Connection connect(class_310 client, String playerName) {
        return connect(client, playerName, ClientConfigurationNetworking.getGlobalReceivers());
    }

    /** Connects a client that has these configuration receivers (another build of the mod, say). */
    public Connection connect(class_310 client, String playerName,
                              Map<class_8710.class_9154<?>, ClientConfigurationNetworking.ConfigurationPayloadHandler<?>> clientReceivers) {
        connection = new Connection(client, playerName, clientReceivers);
        connection.configure();
        return connection;
    }

    /** Ticks the world, then brings the client's copy up to date. */
    public void tick() {
        world.tick();
        if (connection != null && connection.isPlaying()) connection.sync();
    }

    public final class Connection {
        private final class_310 client;
        private final String playerName;
        private final Map<class_8710.class_9154<?>, ClientConfigurationNetworking.ConfigurationPayloadHandler<?>> clientReceivers;
        private final class_8610 handler;
        private final Map<Integer, class_1297> copies = new HashMap<>();
        private class_3222 player;
        private class_746 clientPlayer;

        private Connection(class_310 client, String playerName,
                           Map<class_8710.class_9154<?>, ClientConfigurationNetworking.ConfigurationPayloadHandler<?>> clientReceivers) {
            this.client = client;
            this.playerName = playerName;
            this.clientReceivers = clientReceivers;
            this.handler = new class_8610(packet -> toClient(packet.payload()), clientReceivers.keySet());
        }

        private void configure() {
            ServerConfigurationConnectionEvents.CONFIGURE.invoker().onSendConfiguration(handler, MinecraftServer.this);
            handler.startNextTask();
            if (handler.isFinished()) join();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private void toClient(class_8710 payload) {
            class_8710 read = PayloadTypeRegistry.configurationS2C().transfer(payload);
            ClientConfigurationNetworking.ConfigurationPayloadHandler receiver = clientReceivers.get(read.method_56479());
            if (receiver == null) return;
            receiver.receive(read, new ClientConfigurationNetworking.Context() {
                @Override
                public class_310 client() {
                    return client;
                }

                @Override
                public PacketSender responseSender() {
                    return Connection.this::toServerConfiguration;
                }
            });
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private void toServerConfiguration(class_8710 payload) {
            class_8710 read = PayloadTypeRegistry.configurationC2S().transfer(payload);
            ServerConfigurationNetworking.ConfigurationPacketHandler receiver = ServerConfigurationNetworking.getReceiver(read.method_56479());
            if (receiver == null) return;
            receiver.receive(read, new ServerConfigurationNetworking.Context() {
                @Override
                public MinecraftServer server() {
                    return MinecraftServer.this;
                }

                @Override
                public class_8610 networkHandler() {
                    return handler;
                }

                @Override
                public PacketSender responseSender() {
                    return Connection.this::toClient;
                }
            });
        }

        /** A play payload from the client, decoded on the server and handed to its receiver. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void receiveFromClient(class_8710 payload) {
            class_8710 read = PayloadTypeRegistry.playC2S().transfer(payload);
            ServerPlayNetworking.PlayPayloadHandler receiver = ServerPlayNetworking.getReceiver(read.method_56479());
            if (receiver == null) return;
            receiver.receive(read, new ServerPlayNetworking.Context() {
                @Override
                public MinecraftServer server() {
                    return MinecraftServer.this;
                }

                @Override
                public class_3222 player() {
                    return player;
                }

                @Override
                public PacketSender responseSender() {
                    // Replies are discarded, unlike Fabric, whose play context sender delivers
                    // them to the client.
                    return p -> { };
                }
            });
        }

        private void join() {
            player = new class_3222(MinecraftServer.this, world, playerName);
            world.method_8649(player);
            class_638 clientWorld = new class_638();
            clientWorld.setRecipeManager(world.method_8433());
            clientPlayer = new class_746(clientWorld, playerName);
            clientPlayer.setId(player.method_5628());
            clientWorld.method_8649(clientPlayer);
            copies.put(player.method_5628(), clientPlayer);
            client.join(this, clientWorld, clientPlayer);
        }

        public boolean isPlaying() {
            return player != null && !handler.isDisconnected();
        }

        public class_2561 getDisconnectReason() {
            return handler.getDisconnectReason();
        }

        public class_3222 getPlayer() {
            return player;
        }

        public class_746 getClientPlayer() {
            return clientPlayer;
        }

        /** The client copy of a server entity, or null. */
        public class_1297 getClientCopy(class_1297 serverEntity) {
            return copies.get(serverEntity.method_5628());
        }

        private void sync() {
            class_638 clientWorld = client.field_1687;
            // Every server entity is mirrored every tick whatever its distance, unlike Minecraft's
            // tracker, which sends only entities in tracking range at per-type intervals.
            for (class_1297 entity : world.getEntities()) {
                class_1297 copy = copies.get(entity.method_5628());
                if (copy == null) {
                    // Server players without a copy are never spawned on the client, where
                    // Minecraft would show other players.
                    if (entity instanceof class_3222) continue;
                    copy = entity.getType().method_5883(clientWorld);
                    copy.setId(entity.method_5628());
                    copy.method_5814(entity.method_23317(), entity.method_23318(), entity.method_23321());
                    copy.method_36456(entity.method_36454());
                    clientWorld.method_8649(copy);
                    copies.put(entity.method_5628(), copy);
                } else if (copy != clientPlayer) {
                    copy.method_5759(entity.method_23317(), entity.method_23318(), entity.method_23321(),
                            entity.method_36454(), entity.method_36455(), 3);
                }
                // All tracked values are copied each tick, where Minecraft sends only the entries
                // that changed.
                copy.getDataTracker().copyFrom(entity.getDataTracker());
            }
            for (class_1297 entity : world.getEntities()) {
                class_1297 copy = copies.get(entity.method_5628());
                class_1297 vehicle = entity.method_5854() == null ? null : copies.get(entity.method_5854().method_5628());
                if (copy != null && copy.method_5854() != vehicle) {
                    if (vehicle == null) copy.stopRiding();
                    else copy.method_5804(vehicle);
                }
            }
            copies.values().removeIf(copy -> {
                boolean gone = world.getEntityById(copy.method_5628()) == null;
                if (gone) copy.method_31472();
                return gone;
            });
        }
    }
}
