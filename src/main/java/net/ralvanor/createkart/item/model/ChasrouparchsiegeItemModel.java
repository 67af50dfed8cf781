/*
 * Points GeckoLib at the siege animation and geometry for Incompletekartstage6Item, under the
 * create_kart namespace.
 */
package net.ralvanor.createkart.item.model;

import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.item.Incompletekartstage6Item;

import software.bernie.geckolib.model.GeoModel;

public class ChasrouparchsiegeItemModel extends GeoModel<Incompletekartstage6Item> {

    @Override
    public ResourceLocation getAnimationResource(Incompletekartstage6Item animatable) {
        return new ResourceLocation("create_kart", "animations/siege.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Incompletekartstage6Item animatable) {
        return new ResourceLocation("create_kart", "geo/siege.geo.json");
    }

    /**
     * The texture is the same kart_texture.png as the other kart models here, so one image has to
     * fit every stage's UV layout.
     */
    @Override
    public ResourceLocation getTextureResource(Incompletekartstage6Item animatable) {
        return new ResourceLocation("create_kart", "textures/item/kart_texture.png");
    }
}
