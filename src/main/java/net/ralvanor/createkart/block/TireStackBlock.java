/*
 * Implements a block with a fixed tire count, which selects its outline. A count of 2 or 3 gets
 * its own shape, and any other count gets a taller four-box shape, each shape offset by FACING.
 * Using the block hands off to TireStackProcedures. A use with an item below MAX_TIRES calls
 * addTire, and onBrokenByPlayer calls removeTire with the current count. method_9558 uses
 * isAboveTallStack to refuse a spot directly above a stack already at MAX_TIRES. FACING is set,
 * rotated and mirrored the same way as in KartPartBlock.
 */
package net.ralvanor.createkart.block;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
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
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_9062;
import net.ralvanor.createkart.procedures.TireStackProcedures;

public class TireStackBlock extends class_2248 {
	public static final class_2753 FACING = class_2383.field_11177;

	/**
	 * Fixed for each block instance. It picks the outline case in method_9530, and its comparison
	 * with MAX_TIRES decides whether a use adds another tire.
	 */
	private final int tires;

	public TireStackBlock(int tires) {
		// Same settings chain as KartPartBlock, plus method_50013 and a different method_51368
		// argument. The lambda passed to method_26236 again answers false everywhere.
		super(class_4970.class_2251.method_9637().method_50013().method_51368(class_2766.field_12651)
				.method_9626(class_2498.field_11547).method_9629(1.0F, 10.0F).method_22488()
				.method_26236((state, getter, pos) -> false));
		this.tires = tires;
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
	}

	public int getTires() {
		return tires;
	}

	public static boolean isAboveTallStack(class_4538 level, class_2338 pos) {
		// Looks one position down through method_10074. Returns true only when that block is a
		// TireStackBlock whose tires equals MAX_TIRES exactly; a lower count, or any other block
		// including air, gives false.
		return level.method_8320(pos.method_10074()).method_26204() instanceof TireStackBlock stack && stack.tires == TireStackProcedures.MAX_TIRES;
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
	public boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
		// The inverse of isAboveTallStack: a position resting on a full stack reports false, and
		// anything else below, including air, reports true.
		return !isAboveTallStack(level, pos);
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos,
								 class_3726 context) {
		class_2350 facing = state.method_11654(FACING);
		// Worked case, 3 tires facing north: three boxes run from 0 to 4.76, 4.76 to 9.61 and 9.61
		// to 14.36 in height. The middle box is shifted one unit along z, and method_17786 joins
		// all three.
		return switch (tires) {
			// The two-tire shapes join two boxes with method_1084 and split at height 4.75,
			// whereas the larger cases split at 4.76.
			case 2 -> switch (facing) {
				case field_11043 -> class_259.method_1084(method_9541(4.4D, 0.0D, 4.4D, 11.6D, 4.75D, 11.6D),
						method_9541(4.4D, 4.75D, 5.4D, 11.6D, 9.6D, 12.6D));
				case field_11034 -> class_259.method_1084(method_9541(4.4D, 0.0D, 4.4D, 11.6D, 4.75D, 11.6D),
						method_9541(3.4D, 4.75D, 4.4D, 10.6D, 9.6D, 11.6D));
				case field_11039 -> class_259.method_1084(method_9541(4.4D, 0.0D, 4.4D, 11.6D, 4.75D, 11.6D),
						method_9541(5.4D, 4.75D, 4.4D, 12.6D, 9.6D, 11.6D));
				default -> class_259.method_1084(method_9541(4.4D, 0.0D, 4.4D, 11.6D, 4.75D, 11.6D),
						method_9541(4.4D, 4.75D, 3.4D, 11.6D, 9.6D, 10.6D));
			};
			case 3 -> switch (facing) {
				case field_11043 -> class_259.method_17786(method_9541(4.4D, 0.0D, 4.4D, 11.6D, 4.76D, 11.6D),
						method_9541(4.4D, 4.76D, 5.4D, 11.6D, 9.61D, 12.6D),
						method_9541(3.8D, 9.61D, 3.8D, 11.0D, 14.36D, 11.0D));
				case field_11034 -> class_259.method_17786(method_9541(4.4D, 0.0D, 4.4D, 11.6D, 4.76D, 11.6D),
						method_9541(3.4D, 4.76D, 4.4D, 10.6D, 9.61D, 11.6D),
						method_9541(5.0D, 9.61D, 3.8D, 12.2D, 14.36D, 11.0D));
				case field_11039 -> class_259.method_17786(method_9541(4.4D, 0.0D, 4.4D, 11.6D, 4.76D, 11.6D),
						method_9541(5.4D, 4.76D, 4.4D, 12.6D, 9.61D, 11.6D),
						method_9541(3.8D, 9.61D, 5.0D, 11.0D, 14.36D, 12.2D));
				default -> class_259.method_17786(method_9541(4.4D, 0.0D, 4.4D, 11.6D, 4.76D, 11.6D),
						method_9541(4.4D, 4.76D, 3.4D, 11.6D, 9.61D, 10.6D),
						method_9541(5.0D, 9.61D, 5.0D, 12.2D, 14.36D, 12.2D));
			};
			// Every count except 2 and 3, including MAX_TIRES and values such as 1 or 0, lands
			// here. This case adds a fourth box rising to 21.5, higher than any box in the 2 and 3
			// cases, which top out at 14.36.
			default -> switch (facing) {
				case field_11043 -> class_259.method_17786(method_9541(4.4D, 0.0D, 4.4D, 11.6D, 4.76D, 11.6D),
						method_9541(4.4D, 4.76D, 5.4D, 11.6D, 9.61D, 12.6D),
						method_9541(3.8D, 9.61D, 3.8D, 11.0D, 14.36D, 11.0D),
						method_9541(3.8D, 14.36D, 4.8D, 11.0D, 21.5D, 10.0D));
				case field_11034 -> class_259.method_17786(method_9541(4.4D, 0.0D, 4.4D, 11.6D, 4.76D, 11.6D),
						method_9541(3.4D, 4.76D, 4.4D, 10.6D, 9.61D, 11.6D),
						method_9541(5.0D, 9.61D, 3.8D, 12.2D, 14.36D, 11.0D),
						method_9541(6.0D, 14.36D, 3.8D, 11.2D, 21.5D, 11.0D));
				case field_11039 -> class_259.method_17786(method_9541(4.4D, 0.0D, 4.4D, 11.6D, 4.76D, 11.6D),
						method_9541(5.4D, 4.76D, 4.4D, 12.6D, 9.61D, 11.6D),
						method_9541(3.8D, 9.61D, 5.0D, 11.0D, 14.36D, 12.2D),
						method_9541(4.8D, 14.36D, 5.0D, 10.0D, 21.5D, 12.2D));
				default -> class_259.method_17786(method_9541(4.4D, 0.0D, 4.4D, 11.6D, 4.76D, 11.6D),
						method_9541(4.4D, 4.76D, 3.4D, 11.6D, 9.61D, 10.6D),
						method_9541(5.0D, 9.61D, 5.0D, 12.2D, 14.36D, 12.2D),
						method_9541(5.0D, 14.36D, 6.0D, 12.2D, 21.5D, 11.2D));
			};
		};
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(FACING);
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
	}

	@Override
	public class_2680 method_9598(class_2680 state, class_2470 rot) {
		return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
	}

	@Override
	public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
		return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
	}

	public void onBrokenByPlayer(class_1937 level, class_2338 pos) {
		// Passes the current count; what is removed or dropped is decided inside
		// TireStackProcedures.removeTire.
		TireStackProcedures.removeTire(level, pos, tires);
	}

	@Override
	protected class_1269 method_55766(class_2680 blockstate, class_1937 world, class_2338 pos,
									  class_1657 entity, class_3965 hit) {
		// For a use without an item, a full stack (tires at or above MAX_TIRES) returns field_5811
		// and a smaller one returns field_5812. Nothing is changed here either way.
		return tires >= TireStackProcedures.MAX_TIRES ? class_1269.field_5811 : class_1269.field_5812;
	}

	@Override
	protected class_9062 method_55765(class_1799 itemstack, class_2680 blockstate, class_1937 world,
									  class_2338 pos, class_1657 entity, class_1268 hand, class_3965 hit) {
		// A full stack returns field_47731 without calling addTire. Otherwise addTire runs with
		// the user and the current count, and field_47728 is returned. The held itemstack is never
		// inspected, so any item leads to addTire.
		if (tires >= TireStackProcedures.MAX_TIRES)
			return class_9062.field_47731;
		TireStackProcedures.addTire(world, pos, entity, tires);
		return class_9062.field_47728;
	}
}
