/*
 * Client entry point that registers the kart motor and entity renderers, the mod's key bindings,
 * the per-tick handlers, the fuel HUD, the reply to the server's version check and a config screen
 * for create_kart. Drive keys are read through FabricDriveKeys.isPhysicallyDown rather than the
 * bindings' own pressed state. At the end of each client tick, ClientForgeHandler runs before
 * DriftCameraHandler.
 */
package net.ralvanor.createkart.fabric.client;

import fuzs.forgeconfigapiport.fabric.api.neoforge.v4.client.ConfigScreenFactoryRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientConfigurationNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_5616;
import net.minecraft.class_6344;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.ralvanor.createkart.block.renderer.KartMotorTileRenderer;
import net.ralvanor.createkart.client.KeyBindings;
import net.ralvanor.createkart.client.handler.ClientForgeHandler;
import net.ralvanor.createkart.client.handler.DriftCameraHandler;
import net.ralvanor.createkart.client.overlay.OverlayKartScreen;
import net.ralvanor.createkart.client.renderer.KartRenderer;
import net.ralvanor.createkart.init.ModBlockEntities;
import net.ralvanor.createkart.init.ModEntities;
import net.ralvanor.createkart.network.KartVersionPayload;

public final class CreateKartFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // (la config gérée par CreateKartFabric.onInitialize)

        // Renderers (Client).
        class_5616.method_32144(ModBlockEntities.KART_MOTOR.get(), ctx -> new KartMotorTileRenderer());
        EntityRendererRegistry.register(ModEntities.KART.get(), KartRenderer::new);
        // Seats get class_6344, a renderer that draws nothing.
        EntityRendererRegistry.register(ModEntities.SEAT.get(), class_6344::new);

        // Raccourcis clavier.
        for (class_304 key : KeyBindings.INSTANCE.all()) {
            // Every binding from KeyBindings.INSTANCE.all() is registered with Fabric so it
            // appears in the controls screen.
            KeyBindingHelper.registerKeyBinding(key);
        }
        // Les touches de conduite sont lues physiquement.
        KeyBindings.setDriveKeyReader(FabricDriveKeys::isPhysicallyDown);

        // Handlers client + overlays.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            ClientForgeHandler.clientTick();
            DriftCameraHandler.onClientTick();
        });
        HudRenderCallback.EVENT.register(OverlayKartScreen.HUD_FUEL::render);
        // Answers the server's VersionCheckTask by sending this client's own current version,
        // which the server then tests with isCompatible.
        ClientConfigurationNetworking.registerGlobalReceiver(KartVersionPayload.TYPE,
                (payload, context) -> context.responseSender().sendPacket(KartVersionPayload.current()));

        // Gives the config port a factory that builds ConfigurationScreen for the create_kart
        // configs.
        ConfigScreenFactoryRegistry.INSTANCE.register("create_kart", ConfigurationScreen::new);
    }
}
