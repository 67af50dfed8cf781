/*
 * Gives GeckoLib the 4roue animation, geometry and texture for Incompletekartstage4Item, all under
 * create_kart.
 */
package net.ralvanor.createkart.item.model;

import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.item.Incompletekartstage4Item;

import software.bernie.geckolib.model.GeoModel;

public class Chassieroue4ItemModel extends GeoModel<Incompletekartstage4Item> {

    /**
     * Each getter returns a fresh ResourceLocation regardless of the animatable, and stages 1 to 4
     * follow the 1roue to 4roue naming.
     */
    @Override
    public ResourceLocation getAnimationResource(Incompletekartstage4Item animatable) {
        return new ResourceLocation("create_kart", "animations/4roue.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Incompletekartstage4Item animatable) {
        return new ResourceLocation("create_kart", "geo/4roue.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Incompletekartstage4Item animatable) {
        return new ResourceLocation("create_kart", "textures/item/kart_texture.png");
    }
}
