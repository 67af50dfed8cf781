/*
 * Draws the motor display item through GeckoLib, wiring in a new KartMotorDisplayModel and
 * overriding how the render type is chosen.
 */
package net.ralvanor.createkart.block.renderer;

import javax.annotation.Nullable;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import net.ralvanor.createkart.block.model.KartMotorDisplayModel;
import net.ralvanor.createkart.item.KartMotorDisplayItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Renderer dynamique de la {@link KartMotorDisplayItem}, basé sur
 * {@link KartMotorDisplayModel}.
 */
public class KartMotorDisplayItemRenderer extends GeoItemRenderer<KartMotorDisplayItem> {
	public KartMotorDisplayItemRenderer() {
		super(new KartMotorDisplayModel());
	}

	/**
	 * The passed texture is ignored; the render type is built with method_23580 from
	 * getTextureLocation, which resolves through the model to the fixed motor texture.
	 */
	@Override
	public class_1921 getRenderType(KartMotorDisplayItem animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
		return class_1921.method_23580(getTextureLocation(animatable));
	}
}
