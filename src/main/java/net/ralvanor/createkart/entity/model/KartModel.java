package net.ralvanor.createkart.entity.model;

import net.minecraft.class_2960;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.entity.KartEntity;

import software.bernie.geckolib.model.GeoModel;

public class KartModel extends GeoModel<KartEntity> {

    private static final class_2960 MODEL = CreateKart.id("geo/kart_gegolib.geo.json");
    private static final class_2960 ANIMATION = CreateKart.id("animations/kart_gegolib.animation.json");

    @Override
    public class_2960 getAnimationResource(KartEntity animatable) {
        return ANIMATION;
    }

    @Override
    public class_2960 getModelResource(KartEntity kartEntity) {
        return MODEL;
    }

    /**
     * The texture name is put into the path as is: a name "kart_red" gives
     * textures/entities/kart_dyeing/kart_red.png, so every name needs a matching file there.
     */
    @Override
    public class_2960 getTextureResource(KartEntity kartEntity) {
        String kartTexture = kartEntity.getTexture();
        return CreateKart.id("textures/entities/kart_dyeing/" + kartTexture + ".png");
    }
}
