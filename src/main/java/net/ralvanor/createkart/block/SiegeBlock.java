package net.ralvanor.createkart.block;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2498;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.ralvanor.createkart.entity.SeatEntity;
import net.ralvanor.createkart.init.ModEntities;

/**
 * The seat part. It faces the player like the other parts, and using it sits the player on a
 * SeatEntity at the block.
 */
public class SiegeBlock extends KartPartBlock {

	public SiegeBlock() {
		this(method_9541(2.0D, 0.0D, 2.0D, 14.0D, 10.0D, 14.0D));
	}

	private SiegeBlock(class_265 seat) {
		super(class_2498.field_11547, seat, seat, seat, seat);
	}

	@Override
	protected class_1269 method_55766(class_2680 blockstate, class_1937 world, class_2338 pos,
									  class_1657 entity, class_3965 hit) {
		if (!world.field_9236) {
			SeatEntity seat = ModEntities.SEAT.get().method_5883(world);
			seat.method_5814(pos.method_10263() + 0.5D, pos.method_10264() + 0.3D, pos.method_10260() + 0.5D);
			world.method_8649(seat);
			entity.method_5804(seat);
		}
		return class_1269.method_29236(world.field_9236);
	}
}
