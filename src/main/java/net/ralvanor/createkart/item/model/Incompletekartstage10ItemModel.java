/*
 * Resolves GeckoLib resources for Incompletekartstage10Item to the 4_echappement animation and
 * geometry and the shared kart texture.
 */
package net.ralvanor.createkart.item.model;

import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.item.Incompletekartstage10Item;

import software.bernie.geckolib.model.GeoModel;

public class Incompletekartstage10ItemModel extends GeoModel<Incompletekartstage10Item> {

    /**
     * The animatable argument is ignored, and stage 10 ends the 1_ to 4_echappement sequence used
     * by stages 7 to 10, so each stage maps to one fixed file pair.
     */
    @Override
    public ResourceLocation getAnimationResource(Incompletekartstage10Item animatable) {
        return new ResourceLocation("create_kart", "animations/4_echappement.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Incompletekartstage10Item animatable) {
        return new ResourceLocation("create_kart", "geo/4_echappement.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Incompletekartstage10Item animatable) {
        return new ResourceLocation("create_kart", "textures/item/kart_texture.png");
    }
}
