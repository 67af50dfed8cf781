/*
 * Removes one tire from a tire-stack block when a sneaking player right-clicks it with Create's
 * wrench, and returns null for any other click so the caller can let normal handling run. The
 * server does the removal, the refund, the effect and the sound, while the client only gets the
 * success result.
 */
package net.ralvanor.createkart.events;

import javax.annotation.Nullable;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_7923;
import net.ralvanor.createkart.block.TireStackBlock;
import net.ralvanor.createkart.init.ModBlocks;
import net.ralvanor.createkart.procedures.TireStackProcedures;

public final class TireStackWrenchHandler {

    private static final class_2960 CREATE_WRENCH =
            class_2960.method_60655("create", "wrench");
    private static final class_2960 WRENCH_REMOVE_SOUND =
            class_2960.method_60655("create", "wrench_remove");

    private TireStackWrenchHandler() {
    }

    @Nullable
    public static class_1269 onRightClickBlock(class_1657 player, class_1937 level, class_2338 pos,
                                               @Nullable class_2350 face, class_1799 held) {
        // Both checks must pass: the player is sneaking, and the held item's registry id equals
        // create:wrench. Otherwise the click is not handled here.
        if (!player.method_21823() || !CREATE_WRENCH.equals(class_7923.field_41178.method_10221(held.method_7909()))) {
            return null;
        }
        class_2680 state = level.method_8320(pos);
        if (!(state.method_26204() instanceof TireStackBlock stack)) {
            return null;
        }
        // This is picked before the server work, so a wrench click on a tire stack is reported as
        // handled even when the build check below fails.
        class_1269 result = class_1269.method_29236(level.field_9236);
        if (!level.field_9236 && player.method_7343(pos, face, held)) {
            TireStackProcedures.removeTire(level, pos, stack.getTires());
            // Creative players get no tire back.
            if (!player.method_31549().field_7477) {
                player.method_31548().method_7398(new class_1799(ModBlocks.ROUE.get()));
            }
            level.method_20290(2001, pos, class_2248.method_9507(state));
            class_3414 sound = class_7923.field_41172.method_10223(WRENCH_REMOVE_SOUND);
            // Falls back to the block's own break sound when no create:wrench_remove sound is
            // registered.
            if (sound == null) {
                sound = state.method_26231().method_10595();
            }
            // Pitch spans 0.5 to 1.0; for example, a random float of 0.4 gives 0.7.
            level.method_8396(null, pos, sound, class_3419.field_15245, 1.0F,
                    0.5F + level.field_9229.method_43057() * 0.5F);
        }
        return result;
    }
}
