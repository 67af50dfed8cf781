/*
 * Renders motor block entities through GeckoLib with KartMotorBlockModel, choosing the render type
 * the same way as the display item renderer.
 */
package net.ralvanor.createkart.block.renderer;

import javax.annotation.Nullable;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import net.ralvanor.createkart.block.entity.KartMotorTileEntity;
import net.ralvanor.createkart.block.model.KartMotorBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class KartMotorTileRenderer extends GeoBlockRenderer<KartMotorTileEntity> {
    /**
     * Each renderer builds its own model, but that model holds only static identifiers, so nothing
     * differs per block.
     */
    public KartMotorTileRenderer() {
        super(new KartMotorBlockModel());
    }

    /**
     * The texture comes from the model rather than the texture argument.
     */
    @Override
    public class_1921 getRenderType(KartMotorTileEntity animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        return class_1921.method_23580(getTextureLocation(animatable));
    }
}
