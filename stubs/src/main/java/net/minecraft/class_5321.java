// Stand-in for Minecraft's RegistryKey (class_5321): a registry name and an id.
package net.minecraft;

public record class_5321<T>(String registry, class_2960 id) {
    public static <T> class_5321<T> of(String registry, String path) {
        return new class_5321<>(registry, class_2960.method_60655("minecraft", path));
    }
}
