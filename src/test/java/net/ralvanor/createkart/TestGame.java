/*
 * Sets up a single-player session for tests. Each instance boots the mod, releases held keys and
 * reconnects the client as a player named Driver at 0.5, 64, 0.5 on both sides, then runs one
 * tick. Helpers drive the session: tick advances server then client, hold and useOn act with the
 * main hand, and placeKart places and fuels a kart. config and defaultConfig swap the source that
 * ConfigCreateKart reads.
 */
package net.ralvanor.createkart;

import java.lang.reflect.Proxy;
import java.util.Map;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3675;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.fabric.config.FabricServerConfig;

/** A single-player game on the stand-in host, after the launcher's boot of both entrypoints. */
public final class TestGame {
    public final MinecraftServer server = new MinecraftServer();
    public final class_310 client = class_310.method_1551();
    /**
     * Field initialisers run before the constructor body, so server, client and world already
     * exist when boot is called.
     */
    public final class_3218 world = server.getOverworld();
    public final MinecraftServer.Connection connection;
    public final class_3222 player;

    public TestGame() {
        boot();
        // Keys pressed by an earlier test would otherwise still count as held.
        class_3675.releaseAll();
        // Drops any earlier connection before connecting again.
        client.disconnect();
        connection = server.connect(client, "Driver");
        player = connection.getPlayer();
        // Both the server player and its client copy get the same position, so the two sides agree
        // before the first tick.
        player.method_5814(0.5, 64, 0.5);
        connection.getClientPlayer().method_5814(0.5, 64, 0.5);
        // One tick lets both sides take in the connection and position before a test starts
        // acting.
        tick(1);
    }

    public static void boot() {
        try {
            Launcher.boot();
        } catch (Exception e) {
            // Launcher.boot throws a checked exception; wrapping it lets tests and static helpers
            // call boot without a throws clause.
            throw new IllegalStateException(e);
        }
    }

    public static class_1792 item(String id) {
        // Takes a full namespace:path id such as create_kart:roue and returns whatever the item
        // registry holds for it.
        return class_7923.field_41178.method_10223(net.minecraft.class_2960.method_60654(id));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Server first, then client, so within one step the client sees what the server just
            // did.
            server.tick();
            client.tick();
        }
    }

    public class_1799 hold(class_1792 item, int count) {
        class_1799 stack = new class_1799(item, count);
        // Replaces the main-hand stack, whatever was held before.
        player.setStackInHand(class_1268.field_5808, stack);
        return stack;
    }

    /** The player uses the held stack on the top face of the block at pos. */
    public class_1269 useOn(class_2338 pos) {
        return player.interactBlock(class_1268.field_5808, new class_3965(pos.toCenterPos(), class_2350.field_11036, pos, false));
    }

    /** A kart of the colour placed on a stone block, with the fuel given. */
    public KartEntity placeKart(String color, int fuelBlocks) {
        // The kart goes on a stone block at 0, 63, 4, about four blocks along z from where the
        // player stands.
        class_2338 ground = new class_2338(0, 63, 4);
        world.method_8652(ground, class_2246.field_10340.method_9564(), 3);
        hold(item("create_kart:kart_" + color), 1);
        useOn(ground);
        // reduce keeps the last KartEntity in the stream, taken as the one just placed; if there
        // is none, orElseThrow fails the caller.
        KartEntity kart = (KartEntity) world.getEntities().stream().filter(e -> e instanceof KartEntity).reduce((a, b) -> b).orElseThrow();
        // Sneaking during these interactions hands the coal blocks to the kart, one per
        // fuelBlocks, instead of mounting it as the plain interact in driveUntil does.
        player.setSneaking(true);
        for (int i = 0; i < fuelBlocks; i++) {
            hold(item("minecraft:coal_block"), 1);
            player.interact(kart, class_1268.field_5808);
        }
        player.setSneaking(false);
        // Leaves the hand empty so later interactions don't carry coal.
        hold(item("minecraft:air"), 0);
        return kart;
    }

    /** The server config with some values replaced, bound until {@link #defaultConfig()}. */
    public static void config(Map<String, Object> values) {
        // Each call on the proxy returns the value mapped to the method's name, otherwise it
        // forwards to FabricServerConfig.SOURCE. Keys must match method names exactly, and a value
        // of the wrong type makes the proxy throw ClassCastException.
        ConfigCreateKart.bind((ConfigCreateKart.Source) Proxy.newProxyInstance(TestGame.class.getClassLoader(),
                new Class<?>[] {ConfigCreateKart.Source.class},
                (proxy, method, args) -> values.containsKey(method.getName()) ? values.get(method.getName())
                        : method.invoke(FabricServerConfig.SOURCE)));
    }

    public static void defaultConfig() {
        // Rebinds the file-backed source; callers of config should reach this in a finally block
        // so later tests see the defaults.
        ConfigCreateKart.bind(FabricServerConfig.SOURCE);
    }

    /** The player rides the kart and holds these keys until the kart's speed reaches the given one. */
    public void driveUntil(KartEntity kart, float speed, int... keys) {
        // Mounts only when the player isn't already riding this kart.
        if (player.method_5854() != kart) player.interact(kart, class_1268.field_5808);
        // The keys stay pressed after this returns; the caller releases them.
        for (int key : keys) class_3675.press(key);
        // Stops at the target speed or after 400 ticks, whichever comes first, so a kart that
        // never gets there can't hang the test; callers check the speed themselves.
        for (int i = 0; i < 400 && kart.currentSpeed < speed; i++) tick(1);
    }

    public KartEntity clientCopy(KartEntity kart) {
        // The client-side entity matching this server kart, used to check what the client sees.
        return (KartEntity) connection.getClientCopy(kart);
    }
}
