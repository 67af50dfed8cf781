package net.ralvanor.createkart.platform;

import java.util.function.Supplier;

import net.minecraft.class_2378;

/**
 * Callers reach the registered object only through the returned Supplier, never from factory
 * directly.
 */
public interface RegistryHelper {

    /**
     * Enregistre une entrée dans {@code registry} et retourne un Supplier
     * vers l'objet enregistré.
     */
    <T, I extends T> Supplier<I> register(class_2378<T> registry, String name,
                                          Supplier<I> factory);
}
