// Stand-in for Minecraft's LayeredDrawer (class_9080): a HUD layer draws with a draw context.
package net.minecraft;

public class class_9080 {
    @FunctionalInterface
    public interface class_9081 {
        void render(class_332 context, class_9779 tickCounter);
    }
}
