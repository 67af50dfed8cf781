/*
 * Supplies GeckoLib resources for the finished kart item: geometry and animation are shared by
 * every kart, and only the texture changes with the kart's colour.
 */
package net.ralvanor.createkart.item.model;

import net.minecraft.class_2960;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.item.KartItem;

import software.bernie.geckolib.model.GeoModel;

public class KartItemModel extends GeoModel<KartItem> {

    private static final class_2960 MODEL =
            CreateKart.id("geo/kart_gegolib.geo.json");
    private static final class_2960 ANIMATION =
            CreateKart.id("animations/kart_gegolib.animation.json");

    @Override
    public class_2960 getAnimationResource(KartItem animatable) {
        return ANIMATION;
    }

    @Override
    public class_2960 getModelResource(KartItem animatable) {
        return MODEL;
    }

    @Override
    public class_2960 getTextureResource(KartItem animatable) {
        // The colour string is inserted as-is, so colour "blue" resolves to
        // "textures/item/kart_dyeing/kart_blue.png".
        return CreateKart.id("textures/item/kart_dyeing/kart_" + animatable.getColor() + ".png");
    }
}
