/*
 * Finds the loader-specific PlatformHelper and RegistryHelper through Java's ServiceLoader, once,
 * when the class initialises.
 */
package net.ralvanor.createkart.platform;

import java.util.ServiceLoader;

/**
 * The loader's implementations of the platform interfaces, found through META-INF/services.
 */
public final class Services {

    public static final PlatformHelper PLATFORM = load(PlatformHelper.class);
    public static final RegistryHelper REGISTRY = load(RegistryHelper.class);

    private Services() {
    }

    private static <T> T load(Class<T> type) {
        // The first provider found wins; with none, the IllegalStateException naming the interface
        // is thrown during class initialisation.
        return ServiceLoader.load(type, Services.class.getClassLoader()).findFirst()
                .orElseThrow(() -> new IllegalStateException("No implementation of " + type.getName()));
    }
}
