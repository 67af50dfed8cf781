/*
 * Supplies GeckoLib with the 1roue animation and geometry for Incompletekartstage1Item, plus the
 * shared kart texture in create_kart.
 */
package net.ralvanor.createkart.item.model;

import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.item.Incompletekartstage1Item;

import software.bernie.geckolib.model.GeoModel;

public class Incompletekartstage1ItemModel extends GeoModel<Incompletekartstage1Item> {

    /**
     * Each path is fixed and rebuilt on every call. The animation and model files must exist under
     * these exact names or GeckoLib cannot load them.
     */
    @Override
    public ResourceLocation getAnimationResource(Incompletekartstage1Item animatable) {
        return new ResourceLocation("create_kart", "animations/1roue.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Incompletekartstage1Item animatable) {
        return new ResourceLocation("create_kart", "geo/1roue.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Incompletekartstage1Item animatable) {
        return new ResourceLocation("create_kart", "textures/item/kart_texture.png");
    }
}
