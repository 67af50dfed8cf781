/*
 * Registers two entity types, the kart and a seat, and supplies the kart's attribute set. register
 * wraps each EntityType.Builder in a supplier, so the builder's final call, which is given the
 * registry name, runs only during Forge's registration. registerAttributes then pairs the KART
 * type with KartEntity.createAttributes(). SEAT is given no attributes.
 */
package net.ralvanor.createkart.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.entity.SeatEntity;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreateKartModEntities {

    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "create_kart");


    /**
     * The kart type turns off velocity updates, uses tracking range 64 and update interval 1, so
     * its position is sent every tick. The custom client factory lets the client construct the
     * kart from the spawn packet. The last builder call receives 1.3f and 1.4f.
     */
    public static final RegistryObject<EntityType<KartEntity>> KART = register("kart",EntityType.Builder.<KartEntity>m_20704_(KartEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(false).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(KartEntity::new).m_20719_().m_20699_(1.3f, 1.4f));

    /**
     * The seat type uses tracking range 10. Its update interval of Integer.MAX_VALUE means the
     * periodic position sync practically never fires.
     */
    public static final RegistryObject<EntityType<SeatEntity>> SEAT = register("seat",EntityType.Builder.<SeatEntity>m_20704_(SeatEntity::new, MobCategory.MISC).m_20699_(0.25f, 0.35f).setTrackingRange(10).setUpdateInterval(Integer.MAX_VALUE).setShouldReceiveVelocityUpdates(false).m_20698_().m_20719_());

    /**
     * The builder is captured and built only inside the supplier, with registryname passed to the
     * final call, so each entry is built once, at registration.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
        return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // KART.get() resolves here because entity types are registered before this event fires.
        // The builder from createAttributes is finished by the trailing call and stored for KART
        // only.
        event.put(KART.get(), KartEntity.createAttributes().m_22265_());
    }
}
