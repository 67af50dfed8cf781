// Stand-in for Minecraft's MinecraftClient (class_310): the client singleton with its player, world,
// screen, options, language, text renderer, window, pause flag and sound manager. A client tick
// ticks the world and the sounds, then runs END_CLIENT_TICK; the HUD and renderers can be run on
// demand (no pixels are drawn).
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.server.MinecraftServer;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    private final class_1076 languageManager = new class_1076();
    private final class_1144 soundManager = new class_1144();
    private final class_1041 window = new class_1041();
    private final Map<class_1299<?>, class_897<?>> entityRenderers = new HashMap<>();
    private final Map<class_2591<?>, class_827<?>> blockEntityRenderers = new HashMap<>();
    private boolean paused;
    private MinecraftServer.Connection connection;

    private class_310() {
    }

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1076 method_1526() {
        return languageManager;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_1041 method_22683() {
        return window;
    }

    public boolean method_1493() {
        return paused;
    }

    public void setPaused(boolean value) {
        paused = value;
    }

    public MinecraftServer.Connection getConnection() {
        return connection;
    }

    /** Entering play: the connection's client world and player become the client's. */
    public void join(MinecraftServer.Connection newConnection, class_638 world, class_746 player) {
        connection = newConnection;
        field_1687 = world;
        field_1724 = player;
        field_1755 = null;
    }

    public void disconnect() {
        connection = null;
        field_1687 = null;
        field_1724 = null;
        field_1755 = null;
    }

    public void tick() {
        if (field_1687 != null && !paused) field_1687.tick();
        soundManager.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Runs the HUD callbacks on a draw context of this size and returns it. */
    public class_332 renderHud(int width, int height) {
        class_332 context = new class_332(width, height);
        HudRenderCallback.EVENT.invoker().onHudRender(context, class_9779.ONE);
        return context;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<T> renderEntity(T entity) {
        class_897<T> renderer = (class_897<T>) entityRenderers.computeIfAbsent(entity.getType(),
                type -> EntityRendererRegistry.get(type).create(new class_5617.class_5618()));
        renderer.method_3936(entity, entity.method_36454(), 1.0F, new class_4587(), class_4597.NONE, 0xF000F0);
        return renderer;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_2586> class_827<T> renderBlockEntity(T blockEntity) {
        class_827<T> renderer = (class_827<T>) blockEntityRenderers.computeIfAbsent(blockEntity.getType(),
                type -> class_5616.get(type).create(new class_5614.class_5615()));
        renderer.method_3569(blockEntity, 1.0F, new class_4587(), class_4597.NONE, 0xF000F0, 0);
        return renderer;
    }

    /**
     * Renders a stack in a display mode. As in the game, only an item whose model has the parent
     * builtin/entity draws through its own renderer (GeckoLib's), which is returned; any other item
     * is drawn from its model (null).
     */
    public class_756 renderItem(class_1799 stack, class_811 mode) {
        if (!(stack.method_7909() instanceof GeoItem geoItem) || !isBuiltin(class_7923.field_41178.method_10221(stack.method_7909()))) return null;
        class_756 renderer = GeoRenderProvider.of(geoItem).getGeoItemRenderer();
        renderer.method_3166(stack, mode, new class_4587(), class_4597.NONE, 0xF000F0, 0);
        return renderer;
    }

    private static boolean isBuiltin(class_2960 item) {
        String path = "assets/" + item.getNamespace() + "/models/item/" + item.getPath() + ".json";
        try (InputStream in = class_310.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return false;
            JsonElement parent = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("parent");
            return parent != null && parent.getAsString().replace("minecraft:", "").equals("builtin/entity");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
