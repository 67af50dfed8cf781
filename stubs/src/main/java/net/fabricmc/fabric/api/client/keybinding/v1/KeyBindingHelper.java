// Stand-in for Fabric API's KeyBindingHelper: registers key bindings with the options and reads the
// key a binding is bound to.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;
import net.minecraft.class_3675;

public final class KeyBindingHelper {
    private static final List<class_304> REGISTERED = new ArrayList<>();

    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 binding) {
        if (REGISTERED.contains(binding)) throw new IllegalArgumentException("Key binding already registered: " + binding.method_1431());
        REGISTERED.add(binding);
        return binding;
    }

    public static List<class_304> getRegistered() {
        return List.copyOf(REGISTERED);
    }

    public static class_3675.class_306 getBoundKeyOf(class_304 binding) {
        return binding.getBoundKey();
    }
}
