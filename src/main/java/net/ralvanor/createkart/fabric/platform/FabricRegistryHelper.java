package net.ralvanor.createkart.fabric.platform;

import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.platform.RegistryHelper;

/**
 * Fabric implementation of {@link RegistryHelper}.
 *
 * <p>Registers the value immediately and hands back a Supplier returning the registered instance.
 */
public final class FabricRegistryHelper implements RegistryHelper {

    @Override
    public <T, I extends T> Supplier<I> register(class_2378<T> registry, String name, Supplier<I> factory) {
        // The factory runs now, exactly once.
        I value = class_2378.method_10230(
                registry,
                CreateKart.id(name),
                factory.get()
        );
        // Every call to the returned supplier yields this same registered instance.
        return () -> value;
    }
}
