/*
 * Supplies GeckoLib with the kart_gegolib animation and geometry for KartitemItem and the kart
 * texture shared with the incomplete stages.
 */
package net.ralvanor.createkart.item.model;

import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.item.KartitemItem;

import software.bernie.geckolib.model.GeoModel;

public class KartitemItemModel extends GeoModel<KartitemItem> {

    /**
     * The file names are kept exactly as spelled, because GeckoLib loads these literal paths.
     */
    @Override
    public ResourceLocation getAnimationResource(KartitemItem animatable) {
        return new ResourceLocation("create_kart", "animations/kart_gegolib.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(KartitemItem animatable) {
        return new ResourceLocation("create_kart", "geo/kart_gegolib.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(KartitemItem animatable) {
        return new ResourceLocation("create_kart", "textures/item/kart_texture.png");
    }
}
