/*
 * Renders the incomplete kart item with GeckoLib, drawing it through IncompleteKartItemModel.
 */
package net.ralvanor.createkart.item.renderer;

import javax.annotation.Nullable;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import net.ralvanor.createkart.item.IncompleteKartItem;
import net.ralvanor.createkart.item.model.IncompleteKartItemModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class IncompleteKartItemRenderer extends GeoItemRenderer<IncompleteKartItem> {

    public IncompleteKartItemRenderer() {
        // Each renderer creates its own model, whose texture lookup always returns the fixed
        // texture.
        super(new IncompleteKartItemModel());
    }

    @Override
    public class_1921 getRenderType(IncompleteKartItem animatable, class_2960 texture,
                                    @Nullable class_4597 bufferSource, float partialTick) {
        // The render type is built from the texture looked up for the animatable, not from the
        // texture parameter.
        return class_1921.method_23580(getTextureLocation(animatable));
    }
}
