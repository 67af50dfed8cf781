/*
 * Forwards every block right-click to the tire-stack wrench handler, along with the block
 * position, the clicked face and the item in the hand used.
 */
package net.ralvanor.createkart.fabric;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.ralvanor.createkart.events.TireStackWrenchHandler;

/** Les événements « forge event bus » mappés sur leurs équivalents Fabric. */
final class FabricEvents {

    private FabricEvents() {
    }

    static void register() {
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            class_1269 result = TireStackWrenchHandler.onRightClickBlock(
                    player, level, hit.method_17777(), hit.method_17780(), player.method_5998(hand));
            // A null answer becomes PASS, so other listeners and normal block use still run.
            return result != null ? result : class_1269.field_5811;
        });
    }
}
