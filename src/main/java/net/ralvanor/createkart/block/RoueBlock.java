/*
 * A single tire block. Every state has the same small SHAPE, and the block can't be placed where
 * TireStackBlock reports a tall stack below. Any item use on it goes to the tire-stack procedure
 * with a pile size of 1, so using a tire here starts a larger pile.
 */
package net.ralvanor.createkart.block;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2498;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2766;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_1657;
import net.minecraft.class_9062;
import net.ralvanor.createkart.procedures.TireStackProcedures;

/**
 * A single tire, the pile of 1. Using a tire on it starts a stack of 2.
 */
public class RoueBlock extends class_2248 {
	private static final class_265 SHAPE = method_9541(4.4D, 0.0D, 4.4D, 11.6D, 4.75D, 11.6D);

	public RoueBlock() {
		super(class_4970.class_2251.method_9637().method_50013().method_51368(class_2766.field_12651)
				.method_9626(class_2498.field_11547).method_9629(1.0F, 10.0F).method_22488()
				.method_26236((state, getter, pos) -> false));
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// The same SHAPE whatever the state, world or position, so the tire's box never changes
		// with neighbours.
		return SHAPE;
	}

	@Override
	public boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
		// Placement is allowed only where isAboveTallStack returns false for this position.
		return !TireStackBlock.isAboveTallStack(level, pos);
	}

	@Override
	protected class_9062 method_55765(class_1799 itemstack, class_2680 blockstate, class_1937 world,
									  class_2338 pos, class_1657 entity, class_1268 hand, class_3965 hit) {
		// The final 1 is the current pile size handed to the procedure; the tire-stack tests show
		// repeated uses growing this block into ROUE_PACK_3.
		TireStackProcedures.addTire(world, pos, entity, 1);
		// The same result comes back whether or not addTire changed the pile.
		return class_9062.field_47728;
	}
}
