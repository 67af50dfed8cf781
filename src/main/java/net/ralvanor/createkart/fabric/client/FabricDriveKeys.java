/*
 * Fabric-side handling of the five kart drive bindings: lists them, reads them straight from GLFW,
 * and hands keys they share in a key-to-binding map back to the other bindings.
 */
package net.ralvanor.createkart.fabric.client;

import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.ralvanor.createkart.client.KeyBindings;

import org.lwjgl.glfw.GLFW;

public final class FabricDriveKeys {

    private FabricDriveKeys() {
    }

    public static Set<class_304> driveKeys() {
        KeyBindings k = KeyBindings.INSTANCE;
        // Set.of throws if any of these fields is null or if two of them refer to the same
        // binding.
        return Set.of(k.KartForward, k.KartBackward, k.KartLeft, k.KartRight, k.KartDrift);
    }

    /**
     * Rend aux autres réglages les touches que la map attribue à une touche de conduite
     * alors qu'elles sont aussi liées à un autre réglage.
     */
    public static void giveSharedKeysBack(Map<String, class_304> all, Map<class_3675.class_306, class_304> map) {
        Set<class_304> drive = driveKeys();
        for (class_304 driveKey : drive) {
            class_3675.class_306 key = KeyBindingHelper.getBoundKeyOf(driveKey);
            // Acts only when the map currently sends this key to the drive binding. Example:
            // KartForward and the walk-forward binding are both on W, and W is mapped to
            // KartForward; the loop gives W back to the walk binding, taking the first non-drive
            // match in the iteration order of all.
            if (map.get(key) != driveKey) continue;
            for (class_304 other : all.values()) {
                if (!drive.contains(other) && KeyBindingHelper.getBoundKeyOf(other).equals(key)) {
                    map.put(key, other);
                    break;
                }
            }
        }
    }

    /** Lecture physique de la touche liée, toujours relâchée quand un écran est ouvert. */
    public static boolean isPhysicallyDown(class_304 mapping) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1755 != null) return false;
        class_3675.class_306 key = KeyBindingHelper.getBoundKeyOf(mapping);
        long window = mc.method_22683().method_4490();
        return switch (key.method_1442()) {
            // An unbound key, one with the UNKNOWN key code, is never down.
            case field_1668 -> key.method_1444() != class_3675.field_16237.method_1444()
                    && class_3675.method_15987(window, key.method_1444());
            case field_1672 -> GLFW.glfwGetMouseButton(window, key.method_1444()) == GLFW.GLFW_PRESS;
            // Scancode-type keys always read as released.
            case field_1671 -> false;
        };
    }
}
