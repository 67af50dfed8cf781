/*
 * Supplies GeckoLib with the geometry, animation and texture locations for the motor block entity.
 * Each getter ignores its argument and returns one fixed identifier, so every motor block uses the
 * same assets.
 */
package net.ralvanor.createkart.block.model;

import net.minecraft.class_2960;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.block.entity.KartMotorTileEntity;

import software.bernie.geckolib.model.GeoModel;

public class KartMotorBlockModel extends GeoModel<KartMotorTileEntity> {
    /**
     * Built once when the class loads and shared by every instance. KartMotorDisplayModel points
     * at the same three paths, so changing one file without the other makes the block and its
     * display item look different.
     */
    private static final class_2960 MODEL = CreateKart.id("geo/motor_bloc.geo.json");
	private static final class_2960 ANIMATION = CreateKart.id("animations/motor_bloc.animation.json");
	private static final class_2960 TEXTURE = CreateKart.id("textures/block/motor_texture.png");

    @Override
    public class_2960 getAnimationResource(KartMotorTileEntity animatable) {
        return ANIMATION;
    }

    @Override
    public class_2960 getModelResource(KartMotorTileEntity object) {
        return MODEL;
    }

	@Override
	public class_2960 getTextureResource(KartMotorTileEntity object) {
		return TEXTURE;
	}
}
