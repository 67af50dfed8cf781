/*
 * GeckoLib renderer shared by the kart items. Before each item render it stores the display mode
 * on the item being drawn, then renders as usual. Its render type is built from the model's
 * texture, not from the texture argument.
 */
package net.ralvanor.createkart.item.renderer;

import javax.annotation.Nullable;

import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.ralvanor.createkart.item.KartItem;
import net.ralvanor.createkart.item.model.KartItemModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * GeckoLib renderer of the kart items. It hands the display mode it renders in to the item, whose
 * animation waits for it.
 */
public class KartItemRenderer extends GeoItemRenderer<KartItem> {
    public KartItemRenderer() {
        super(new KartItemModel());
    }

    @Override
    public void method_3166(class_1799 stack, class_811 mode, class_4587 poseStack, class_4597 bufferSource,
                            int packedLight, int packedOverlay) {
        ((KartItem) stack.method_7909()).setTransformType(mode);
        // Runs after setTransformType, so the item already holds this mode while GeckoLib renders
        // and animates it.
        super.method_3166(stack, mode, poseStack, bufferSource, packedLight, packedOverlay);
    }

    @Override
    public class_1921 getRenderType(KartItem animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        // The texture parameter is ignored and getTextureLocation is asked again, so the render
        // type uses whatever texture the model picks for this item.
        return class_1921.method_23580(getTextureLocation(animatable));
    }
}
