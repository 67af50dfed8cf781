// Stand-in for Minecraft's PlayerEntity (class_1657): inventory and hands, abilities, sneaking,
// kept messages, and the game's use-on-block, use-on-entity and break-block steps.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public abstract class class_1657 extends class_1309 {
    static {
        class_5135.register(class_1299.field_6097, method_26827().build());
    }

    public final class_1723 field_7498 = new class_1723();
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final String name;
    public final List<class_2561> actionBarMessages = new ArrayList<>();
    public final List<class_2561> chatMessages = new ArrayList<>();

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
    }

    private static class_5132.class_5133 method_26827() {
        return new class_5132.class_5133().add(class_5134.field_23716).add(class_5134.field_23719).add(class_5134.field_47761);
    }

    public String getName() {
        return name;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public boolean method_7337() {
        return abilities.field_7477;
    }

    public boolean method_7340() {
        // Always false in this stub, while the game reports true in spectator mode.
        return false;
    }

    public boolean method_21823() {
        return method_5715();
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return inventory.getStack(hand == class_1268.field_5808 ? inventory.selectedSlot : class_1661.OFF_HAND_SLOT);
    }

    @Override
    public void setStackInHand(class_1268 hand, class_1799 stack) {
        inventory.setStack(hand == class_1268.field_5808 ? inventory.selectedSlot : class_1661.OFF_HAND_SLOT, stack);
    }

    @Override
    public class_3419 method_5634() {
        return class_3419.field_15248;
    }

    public boolean method_7343(class_2338 pos, class_2350 side, class_1799 stack) {
        // Position, side and stack are ignored here; when world modification is off, the game
        // still allows blocks that the stack may be placed on.
        return abilities.allowModifyWorld;
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        // retainOwnership is ignored in this stub, while the game records the player as the
        // thrower when it is true.
        return method_5775(stack);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? actionBarMessages : chatMessages).add(message);
    }

    /** Using the hand's stack on an entity. */
    public class_1269 interact(class_1297 entity, class_1268 hand) {
        return entity.interact(this, hand);
    }

    /**
     * Using the hand's stack on a block, as the game does: the use-block callbacks first, then
     * (unless sneaking with something in hand) the block's use-with-item and use hooks, then the
     * item's use-on-block.
     */
    public class_1269 interactBlock(class_1268 hand, class_3965 hit) {
        class_1937 world = method_37908();
        class_1269 callback = UseBlockCallback.EVENT.invoker().interact(this, world, hand, hit);
        if (callback != class_1269.field_5811) return callback;
        class_1799 stack = method_5998(hand);
        class_2338 pos = hit.method_17777();
        class_2680 state = world.method_8320(pos);
        boolean holding = !method_6047().method_7960() || !method_5998(class_1268.field_5810).method_7960();
        if (!(method_21823() && holding)) {
            class_9062 withItem = state.method_26204().method_55765(stack, state, world, pos, this, hand, hit);
            if (withItem.isAccepted()) return withItem.toActionResult();
            if (withItem == class_9062.field_47731 && hand == class_1268.field_5808) {
                class_1269 use = state.method_26204().method_55766(state, world, pos, this, hit);
                if (use.isAccepted()) return use;
            }
        }
        return stack.method_7960() ? class_1269.field_5811 : stack.method_7909().method_7884(new class_1838(this, hand, hit));
    }

    /** Breaking a block as a player: it is removed, then the block's broken hook runs. */
    public boolean breakBlock(class_2338 pos) {
        class_1937 world = method_37908();
        class_2680 state = world.method_8320(pos);
        if (state.isOf(class_2246.field_10124)) return false;
        // Unlike the game, this stub checks no tool and spawns no drops; the block is simply set
        // to air.
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        state.method_26204().method_9585(world, pos, state);
        return true;
    }
}
