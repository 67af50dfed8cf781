/*
 * Gives GeckoLib the 3roue animation, geometry and kart texture paths for
 * Incompletekartstage3Item.
 */
package net.ralvanor.createkart.item.model;

import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.item.Incompletekartstage3Item;

import software.bernie.geckolib.model.GeoModel;

public class Incompletekartstage3ItemModel extends GeoModel<Incompletekartstage3Item> {

    /**
     * The paths do not depend on the animatable, and each call creates a new ResourceLocation.
     * Renaming a file means changing the string here to match.
     */
    @Override
    public ResourceLocation getAnimationResource(Incompletekartstage3Item animatable) {
        return new ResourceLocation("create_kart", "animations/3roue.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Incompletekartstage3Item animatable) {
        return new ResourceLocation("create_kart", "geo/3roue.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Incompletekartstage3Item animatable) {
        return new ResourceLocation("create_kart", "textures/item/kart_texture.png");
    }
}
