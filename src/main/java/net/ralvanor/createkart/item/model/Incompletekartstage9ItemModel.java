/*
 * Points Incompletekartstage9Item at the 3_echappement animation and geometry and the kart texture
 * used by all these models.
 */
package net.ralvanor.createkart.item.model;

import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.item.Incompletekartstage9Item;

import software.bernie.geckolib.model.GeoModel;

public class Incompletekartstage9ItemModel extends GeoModel<Incompletekartstage9Item> {

    /**
     * The animatable is ignored, so every instance renders the same files. Stage 9 sits between
     * the 2_ and 4_echappement stages.
     */
    @Override
    public ResourceLocation getAnimationResource(Incompletekartstage9Item animatable) {
        return new ResourceLocation("create_kart", "animations/3_echappement.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Incompletekartstage9Item animatable) {
        return new ResourceLocation("create_kart", "geo/3_echappement.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Incompletekartstage9Item animatable) {
        return new ResourceLocation("create_kart", "textures/item/kart_texture.png");
    }
}
