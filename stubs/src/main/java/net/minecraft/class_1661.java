// Stand-in for Minecraft's PlayerInventory (class_1661): 36 slots (0 is the selected hotbar slot)
// and the off hand.
package net.minecraft;

import java.util.Arrays;
import java.util.function.Predicate;

public class class_1661 implements class_1263 {
    public static final int OFF_HAND_SLOT = 36;

    private final class_1657 player;
    /**
     * The stub has 37 slots and no armour slots, while the game's player inventory also holds four
     * armour slots.
     */
    private final class_1799[] slots = new class_1799[37];
    public int selectedSlot;

    public class_1661(class_1657 player) {
        this.player = player;
        Arrays.fill(slots, class_1799.EMPTY);
    }

    @Override
    public int size() {
        return slots.length;
    }

    @Override
    public class_1799 getStack(int slot) {
        return slots[slot];
    }

    public void setStack(int slot, class_1799 stack) {
        slots[slot] = stack;
    }

    /** Fills matching stacks, then empty slots; true when the whole stack went in. */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        int max = stack.method_7909().getMaxCount();
        for (int i = 0; i < 36 && stack.getCount() > 0; i++) {
            class_1799 slot = slots[i];
            if (!slot.method_7960() && slot.method_7909() == stack.method_7909() && slot.getCount() < max) {
                int moved = Math.min(max - slot.getCount(), stack.getCount());
                slot.setCount(slot.getCount() + moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < 36 && stack.getCount() > 0; i++) {
            if (slots[i].method_7960()) {
                int moved = Math.min(max, stack.getCount());
                slots[i] = new class_1799(stack.method_7909(), moved);
                stack.method_7934(moved);
            }
        }
        return stack.getCount() <= 0;
    }

    public void method_7398(class_1799 stack) {
        if (!method_7394(stack)) player.method_7328(stack, false);
    }

    /** Removes up to maxCount matching items from the slots and the crafting grid; returns how many. */
    public int method_29280(Predicate<class_1799> matches, int maxCount, class_1263 craftingInput) {
        int removed = removeFrom(this, matches, maxCount);
        return removed + removeFrom(craftingInput, matches, maxCount - removed);
    }

    private static int removeFrom(class_1263 inventory, Predicate<class_1799> matches, int maxCount) {
        int removed = 0;
        for (int i = 0; i < inventory.size() && removed < maxCount; i++) {
            class_1799 stack = inventory.getStack(i);
            if (!stack.method_7960() && matches.test(stack)) {
                int taken = Math.min(stack.getCount(), maxCount - removed);
                stack.method_7934(taken);
                removed += taken;
            }
        }
        return removed;
    }

    /** How many items of this item the inventory holds. */
    public int count(class_1792 item) {
        return Arrays.stream(slots).filter(s -> !s.method_7960() && s.method_7909() == item).mapToInt(class_1799::getCount).sum();
    }
}
