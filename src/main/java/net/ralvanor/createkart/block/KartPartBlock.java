/*
 * Defines a directional block whose outline depends on a FACING value. FACING is set from the
 * placement context and kept in step under rotation and mirroring. The factories chassis, exhaust
 * and bumper build instances that differ only in sound and in the four per-direction shapes passed
 * to the constructor. The method_26159 override returns class_259.method_1073() for every state.
 * The overrides of method_9579 and method_9505 also return fixed values.
 */
package net.ralvanor.createkart.block;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2498;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_2766;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class KartPartBlock extends class_2248 {
	public static final class_2753 FACING = class_2383.field_11177;

	private final class_265 south;
	private final class_265 north;
	private final class_265 east;
	private final class_265 west;

	public KartPartBlock(class_2498 sound, class_265 south, class_265 north,
						 class_265 east, class_265 west) {
		// Uses the same settings chain as TireStackBlock, apart from the method_51368 argument,
		// the sound and method_50013. The lambda given to method_26236 answers false for every
		// state and position.
		super(class_4970.class_2251.method_9637().method_51368(class_2766.field_12653).method_9626(sound)
				.method_9629(1.0F, 10.0F).method_22488()
				.method_26236((state, getter, pos) -> false));
		this.south = south;
		this.north = north;
		this.east = east;
		this.west = west;
		// The default state has FACING set to field_11043, so a state built without a placement
		// context gets the north shape in method_9530.
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
	}

	public static KartPartBlock chassis() {
		// Runs from -4 to 20 on the third axis, four units past both ends, and is used for north
		// and south. deep is the same box with the first and third axes swapped, used for east and
		// west.
		class_265 wide = method_9541(0.0D, 0.0D, -4.0D, 16.0D, 3.0D, 20.0D);
		class_265 deep = method_9541(-4.0D, 0.0D, 0.0D, 20.0D, 3.0D, 16.0D);
		return new KartPartBlock(class_2498.field_11533, wide, wide, deep, deep);
	}

	public static KartPartBlock exhaust() {
		class_265 pipe = method_9541(2.0D, 0.0D, 2.0D, 14.0D, 4.0D, 14.0D);
		return new KartPartBlock(class_2498.field_27204, pipe, pipe, pipe, pipe);
	}

	public static KartPartBlock bumper() {
		// Gives each facing its own box, 0.2 in from one edge and 3 in from the opposite edge on a
		// horizontal axis. For example, south spans 3 to 15.8 on z and north spans 0.2 to 13, so
		// the bumper sits off-centre toward one side.
		return new KartPartBlock(class_2498.field_11547,
				method_9541(1.0D, 0.0D, 3.0D, 15.0D, 10.0D, 15.8D),
				method_9541(1.0D, 0.0D, 0.2D, 15.0D, 10.0D, 13.0D),
				method_9541(3.0D, 0.0D, 1.0D, 15.8D, 10.0D, 15.0D),
				method_9541(0.2D, 0.0D, 1.0D, 13.0D, 10.0D, 15.0D));
	}

	@Override
	public boolean method_9579(class_2680 state, class_1922 reader, class_2338 pos) {
		return true;
	}

	@Override
	public int method_9505(class_2680 state, class_1922 worldIn, class_2338 pos) {
		return 0;
	}

	@Override
	public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos,
								  class_3726 context) {
		return class_259.method_1073();
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos,
								 class_3726 context) {
		// Any FACING value other than north, east or west falls through to the south shape.
		return switch (state.method_11654(FACING)) {
			case field_11043 -> north;
			case field_11034 -> east;
			case field_11039 -> west;
			default -> south;
		};
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(FACING);
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		// Stores the opposite of the direction given by method_8042 on the context, using
		// method_10153.
		return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
	}

	@Override
	public class_2680 method_9598(class_2680 state, class_2470 rot) {
		// Rotation maps FACING through the rotation. Mirroring in method_9569 instead applies the
		// rotation that the mirror returns for the current FACING, through method_26186.
		return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
	}

	@Override
	public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
		return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
	}
}
