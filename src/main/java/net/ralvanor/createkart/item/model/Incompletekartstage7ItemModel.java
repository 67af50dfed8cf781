/*
 * Resolves Incompletekartstage7Item to the 1_echappement animation and geometry and the shared
 * kart_texture.png in create_kart.
 */
package net.ralvanor.createkart.item.model;

import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.item.Incompletekartstage7Item;

import software.bernie.geckolib.model.GeoModel;

public class Incompletekartstage7ItemModel extends GeoModel<Incompletekartstage7Item> {

    /**
     * Stage 7 starts the 1_ to 4_echappement sequence continued by stages 8 to 10. The argument is
     * unused, so every instance shares these files.
     */
    @Override
    public ResourceLocation getAnimationResource(Incompletekartstage7Item animatable) {
        return new ResourceLocation("create_kart", "animations/1_echappement.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Incompletekartstage7Item animatable) {
        return new ResourceLocation("create_kart", "geo/1_echappement.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Incompletekartstage7Item animatable) {
        return new ResourceLocation("create_kart", "textures/item/kart_texture.png");
    }
}
