/*
 * Registers the GUIkartScreen.HUD_FUEL overlay on the mod event bus under the id fuel_overlay,
 * placed above all other registered overlays, so Forge calls it on every HUD frame.
 */
package net.ralvanor.createkart;

import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralvanor.createkart.client.gui.GUIkartScreen;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreateKartModClient
{
	@SubscribeEvent
	public static void registerOverlays(RegisterGuiOverlaysEvent event)
	{
		event.registerAboveAll("fuel_overlay", GUIkartScreen.HUD_FUEL);
	}
}
