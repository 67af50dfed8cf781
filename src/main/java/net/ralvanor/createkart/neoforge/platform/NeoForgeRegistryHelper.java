/*
 * Backs the registry helper with NeoForge deferred registers, one per registry key under the
 * create_kart namespace; register queues entries and attach later hooks all registers to the mod
 * bus.
 */
package net.ralvanor.createkart.neoforge.platform;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ralvanor.createkart.platform.RegistryHelper;

public final class NeoForgeRegistryHelper implements RegistryHelper {
    /**
     * Insertion order is kept, so attach visits registers in the order their registries were first
     * used.
     */
    private static final Map<ResourceKey<?>, DeferredRegister<?>> REGISTERS = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    @Override
    public <T, I extends T> Supplier<I> register(Registry<T> registry, String name, Supplier<I> factory) {
        // The cast holds because each entry is created from the registry whose key it is stored
        // under.
        DeferredRegister<T> register = (DeferredRegister<T>) REGISTERS.computeIfAbsent(
                registry.key(),
                key -> DeferredRegister.create(registry.key(), "create_kart")
        );
        return register.register(name, factory);
    }

    public static void attach(IEventBus modBus) {
        // Registers first created after this call are never attached.
        REGISTERS.values().forEach(register -> register.register(modBus));
    }
}
