/*
 * Wires the client side of the kart. It sets up the config screen and the renderers for the kart
 * motor block entity and for the kart and seat entities. It also adds the kart key bindings, the
 * fuel HUD layer and the per-tick client handlers. The subscriber annotation hooks the static
 * event methods up on the client distribution only. registerConfigScreen is not an event handler;
 * the mod constructor calls it directly, inside its client-only branch.
 */
package net.ralvanor.createkart.neoforge.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.block.renderer.KartMotorTileRenderer;
import net.ralvanor.createkart.client.KeyBindings;
import net.ralvanor.createkart.client.handler.ClientForgeHandler;
import net.ralvanor.createkart.client.handler.DriftCameraHandler;
import net.ralvanor.createkart.client.overlay.OverlayKartScreen;
import net.ralvanor.createkart.client.renderer.KartRenderer;
import net.ralvanor.createkart.init.ModBlockEntities;
import net.ralvanor.createkart.init.ModEntities;

@EventBusSubscriber(modid = "create_kart", value = Dist.CLIENT)
public final class CreateKartNeoForgeClient {

    private CreateKartNeoForgeClient() {
    }

    public static void registerConfigScreen(ModContainer container) {
        // ConfigurationScreen::new serves as the screen factory, so the mod's settings button
        // opens NeoForge's generated screen for the configs registered on this container.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The provider context is ignored, and each call builds a new KartMotorTileRenderer.
        event.registerBlockEntityRenderer(ModBlockEntities.KART_MOTOR.get(), context -> new KartMotorTileRenderer());
        event.registerEntityRenderer(ModEntities.KART.get(), KartRenderer::new);
        // Seat entities get a renderer that draws nothing.
        event.registerEntityRenderer(ModEntities.SEAT.get(), NoopRenderer::new);
    }

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        for (KeyMapping key : KeyBindings.INSTANCE.all()) {
            // IN_GAME limits each key to in-game use when conflicts are checked, so it does not
            // clash with bindings that only act while a screen is open.
            key.setKeyConflictContext(KeyConflictContext.IN_GAME);
            event.register(key);
        }
    }

    @SubscribeEvent
    public static void registerLayers(RegisterGuiLayersEvent event) {
        // The layer id is namespaced through CreateKart.id, and the layer is drawn above every
        // other GUI layer.
        event.registerAboveAll(CreateKart.id("fuel_overlay"), OverlayKartScreen.HUD_FUEL);
    }

    @SubscribeEvent
    public static void clientTick(ClientTickEvent.Post event) {
        // Runs at the end of each client tick, after the game's own tick work.
        ClientForgeHandler.clientTick();
        DriftCameraHandler.onClientTick();
    }
}
