/*
 * Registers the two kart sound events, engine and drift, under "create_kart". Each registry name
 * matches the path of the ResourceLocation handed to the SoundEvent factory, so the registered id
 * and the event's own location agree.
 */
package net.ralvanor.createkart.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreateKartModSounds {

    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "create_kart");
    /**
     * The location is written out again instead of taken from the register, so renaming an entry
     * means changing both strings together.
     */
    public static final RegistryObject<SoundEvent> KART_ENGINE = REGISTRY.register("kart_engine",
            () -> SoundEvent.m_262824_(new ResourceLocation("create_kart", "kart_engine"))
    );
    public static final RegistryObject<SoundEvent> KART_DRIFT = REGISTRY.register("kart_drift",
            () -> SoundEvent.m_262824_(new ResourceLocation("create_kart", "kart_drift"))
    );
}
