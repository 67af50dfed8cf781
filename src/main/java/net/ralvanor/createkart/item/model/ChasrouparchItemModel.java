/*
 * Tells GeckoLib where to find the animation, geometry and texture for Incompletekartstage5Item in
 * the create_kart namespace.
 */
package net.ralvanor.createkart.item.model;

import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.item.Incompletekartstage5Item;

import software.bernie.geckolib.model.GeoModel;

public class ChasrouparchItemModel extends GeoModel<Incompletekartstage5Item> {

    @Override
    public ResourceLocation getAnimationResource(Incompletekartstage5Item animatable) {
        return new ResourceLocation("create_kart", "animations/parchoque.animation.json");
    }

    /**
     * Each getter builds a new ResourceLocation and ignores the animatable. Model and animation
     * share the parchoque name, and the texture is the kart_texture.png used by every model here.
     */
    @Override
    public ResourceLocation getModelResource(Incompletekartstage5Item animatable) {
        return new ResourceLocation("create_kart", "geo/parchoque.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Incompletekartstage5Item animatable) {
        return new ResourceLocation("create_kart", "textures/item/kart_texture.png");
    }
}
