/*
 * Creates a kart of the given colour one block above a point in a server world, then takes one
 * item from the acting player's hand.
 */
package net.ralvanor.createkart.procedures;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.init.ModEntities;

public class KartSpawnProcedure {

    public static void execute(class_1936 world, double x, double y, double z, class_1297 entity, String kartColor, class_1268 hand) {
        // A null entity or a world that is not the server level class stops here, so nothing
        // spawns.
        if (entity == null || !(world instanceof class_3218 level))
            return;
        KartEntity kart = ModEntities.KART.get()
                .method_47821(level, class_2338.method_49637(x, y + 1, z), class_3730.field_16471);
        // When no kart comes back, neither the colour nor the player's stack is touched.
        if (kart == null)
            return;
        kart.setColor(kartColor);
        // Only players whose ability field field_7477 is false lose one item from the given hand.
        if (entity instanceof class_1657 player && !player.method_31549().field_7477) {
            player.method_5998(hand).method_7934(1);
        }
    }
}
