/*
 * Client-only mod-bus subscriber that adds the kart HUD overlay. Because of value = Dist.CLIENT,
 * Forge never loads it on a dedicated server.
 */
package net.ralvanor.createkart.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralvanor.createkart.client.overlay.OverlayKartScreen;

@Mod.EventBusSubscriber(modid = "create_kart", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CreateKartModClient {

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {

        // registerAboveAll places OverlayKartScreen.HUD_FUEL after the other registered overlays,
        // so it draws on top.
        event.registerAboveAll("fuel_overlay", OverlayKartScreen.HUD_FUEL);
    }
}
