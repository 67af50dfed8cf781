/*
 * Gives GeckoLib the asset locations for the motor display item, returning constant identifiers
 * whatever item instance is passed in.
 */
package net.ralvanor.createkart.block.model;

import net.minecraft.class_2960;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.item.KartMotorDisplayItem;

import software.bernie.geckolib.model.GeoModel;

/**
 * Model GeckoLib de la {@link KartMotorDisplayItem}, réutilisant les mêmes
 * géométrie, animation et texture que le motor de bloc.
 */
public class KartMotorDisplayModel extends GeoModel<KartMotorDisplayItem> {
	/**
	 * These paths must stay identical to those in KartMotorBlockModel for the item to look and
	 * animate like the placed block; the texture is taken from the block texture folder even
	 * though an item uses it.
	 */
	private static final class_2960 MODEL = CreateKart.id("geo/motor_bloc.geo.json");
	private static final class_2960 ANIMATION = CreateKart.id("animations/motor_bloc.animation.json");
	private static final class_2960 TEXTURE = CreateKart.id("textures/block/motor_texture.png");

	/**
	 * The animatable argument is unused, so every display item plays the same animation file.
	 */
	@Override
	public class_2960 getAnimationResource(KartMotorDisplayItem animatable) {
		return ANIMATION;
	}

	@Override
	public class_2960 getModelResource(KartMotorDisplayItem animatable) {
		return MODEL;
	}

	@Override
	public class_2960 getTextureResource(KartMotorDisplayItem animatable) {
		return TEXTURE;
	}
}
