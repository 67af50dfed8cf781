/*
 * Hands GeckoLib the 2_echappement animation and geometry for Incompletekartstage8Item, together
 * with the shared kart texture.
 */
package net.ralvanor.createkart.item.model;

import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.item.Incompletekartstage8Item;

import software.bernie.geckolib.model.GeoModel;

public class Incompletekartstage8ItemModel extends GeoModel<Incompletekartstage8Item> {

    /**
     * Each getter returns a constant path built anew on every call. Stage 8 is the second step of
     * the echappement sequence that stage 7 begins.
     */
    @Override
    public ResourceLocation getAnimationResource(Incompletekartstage8Item animatable) {
        return new ResourceLocation("create_kart", "animations/2_echappement.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Incompletekartstage8Item animatable) {
        return new ResourceLocation("create_kart", "geo/2_echappement.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Incompletekartstage8Item animatable) {
        return new ResourceLocation("create_kart", "textures/item/kart_texture.png");
    }
}
