/*
 * Maps Incompletekartstage2Item to the 2roue animation and geometry and the common kart texture in
 * create_kart.
 */
package net.ralvanor.createkart.item.model;

import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.item.Incompletekartstage2Item;

import software.bernie.geckolib.model.GeoModel;

public class Incompletekartstage2ItemModel extends GeoModel<Incompletekartstage2Item> {

    /**
     * The getters never read the animatable, so every instance of this stage renders from the same
     * files. The names continue the 1roue to 4roue series of stages 1 to 4.
     */
    @Override
    public ResourceLocation getAnimationResource(Incompletekartstage2Item animatable) {
        return new ResourceLocation("create_kart", "animations/2roue.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Incompletekartstage2Item animatable) {
        return new ResourceLocation("create_kart", "geo/2roue.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Incompletekartstage2Item animatable) {
        return new ResourceLocation("create_kart", "textures/item/kart_texture.png");
    }
}
