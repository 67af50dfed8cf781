package net.ralvanor.createkart.client.renderer;

import javax.annotation.Nullable;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.entity.model.KartModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer of the kart; its render type follows the model's texture, as the other
 * renderers do.
 */
public class KartRenderer extends GeoEntityRenderer<KartEntity> {
    public KartRenderer(class_5617.class_5618 context) {
        super(context, new KartModel());
    }

    @Override
    public class_1921 getRenderType(KartEntity animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        return class_1921.method_23580(getTextureLocation(animatable));
    }
}
