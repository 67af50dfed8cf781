// Stand-in for Minecraft's BlockEntity (class_2586): its type, position and state.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    private final class_2338 pos;
    private class_2680 cachedState;
    private class_1937 world;

    protected class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.pos = pos;
        this.cachedState = state;
    }

    public class_2591<?> getType() {
        return type;
    }

    public class_2338 getPos() {
        return pos;
    }

    public class_2680 getCachedState() {
        return cachedState;
    }

    public class_1937 getWorld() {
        return world;
    }

    void setWorld(class_1937 world, class_2680 state) {
        this.world = world;
        this.cachedState = state;
    }
}
