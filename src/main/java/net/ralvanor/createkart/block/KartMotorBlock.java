package net.ralvanor.createkart.block;

import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2464;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.ralvanor.createkart.block.entity.KartMotorTileEntity;

/**
 * The motor part. It faces the player like the other parts, and only its KartMotorTileEntity is
 * drawn, by the GeckoLib KartMotorTileRenderer.
 */
public class KartMotorBlock extends KartPartBlock implements class_2343 {

	public KartMotorBlock() {
		this(method_9541(1.0D, 0.0D, 1.0D, 15.0D, 12.0D, 15.0D));
	}

	private KartMotorBlock(class_265 motor) {
		super(class_2498.field_11533, motor, motor, motor, motor);
	}

	@Override
	protected class_2464 method_9604(class_2680 state) {
		return class_2464.field_11456;
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new KartMotorTileEntity(pos, state);
	}
}
