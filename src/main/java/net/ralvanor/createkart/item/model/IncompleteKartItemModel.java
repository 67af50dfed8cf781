/*
 * Resolves GeckoLib resources for the incomplete kart item: model and animation paths follow the
 * item's model name, while all incomplete karts share one texture.
 */
package net.ralvanor.createkart.item.model;

import net.minecraft.class_2960;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.item.IncompleteKartItem;

import software.bernie.geckolib.model.GeoModel;

public class IncompleteKartItemModel extends GeoModel<IncompleteKartItem> {

    /**
     * The single texture used whatever the model name is.
     */
    private static final class_2960 TEXTURE =
            CreateKart.id("textures/item/kart_dyeing/kart_red.png");

    @Override
    public class_2960 getAnimationResource(IncompleteKartItem animatable) {
        // A model name "frame" yields "animations/frame.animation.json"; the geo path below
        // follows the same pattern.
        return CreateKart.id("animations/" + animatable.getModelName() + ".animation.json");
    }

    @Override
    public class_2960 getModelResource(IncompleteKartItem animatable) {
        return CreateKart.id("geo/" + animatable.getModelName() + ".geo.json");
    }

    @Override
    public class_2960 getTextureResource(IncompleteKartItem animatable) {
        return TEXTURE;
    }
}
