/*
 * Client-only mod-bus subscriber that binds renderers to the two entity types. KART is drawn by
 * KartRenderer, and SEAT by NoopRenderer, which draws nothing, so seats stay invisible.
 */
package net.ralvanor.createkart.init;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralvanor.createkart.client.renderer.KartRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CreateKartModEntityRenderers {

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The raw EntityType cast drops the generic parameter, so the call does not type-check the
        // entity class against the renderer factory.
        event.registerEntityRenderer((EntityType) CreateKartModEntities.KART.get(), KartRenderer::new);
        event.registerEntityRenderer((EntityType) CreateKartModEntities.SEAT.get(), NoopRenderer::new);
    }
}
