/*
 * Bootstraps the mod under the create_kart id. The constructor runs the shared registration init
 * calls and hands the mod event bus to the platform registry helper. It adds listeners for entity
 * attributes and network payloads, then registers the server config and, on a client only, the
 * client config and its settings screen. Each config spec is paired with a Source adapter that is
 * bound to the matching shared config holder.
 */
package net.ralvanor.createkart.neoforge;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.ralvanor.createkart.ConfigCreateKart;
import net.ralvanor.createkart.client.ClientConfigCreateKart;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.init.ModBlockEntities;
import net.ralvanor.createkart.init.ModBlocks;
import net.ralvanor.createkart.init.ModEntities;
import net.ralvanor.createkart.init.ModItems;
import net.ralvanor.createkart.init.ModSounds;
import net.ralvanor.createkart.init.ModTabs;
import net.ralvanor.createkart.neoforge.client.CreateKartNeoForgeClient;
import net.ralvanor.createkart.neoforge.config.NeoForgeClientConfig;
import net.ralvanor.createkart.neoforge.config.NeoForgeServerConfig;
import net.ralvanor.createkart.neoforge.platform.NeoForgeRegistryHelper;

@Mod("create_kart")
public final class CreateKartNeoForge {

    /**
     * FML supplies the mod's event bus and container, and this runs once during mod construction,
     * so the listeners must be added here, before the bus fires its registration events.
     */
    public CreateKartNeoForge(IEventBus modEventBus, ModContainer container) {
        ModBlocks.init();
        ModBlockEntities.init();
        ModItems.init();
        ModEntities.init();
        ModSounds.init();
        ModTabs.init();

        NeoForgeRegistryHelper.attach(modEventBus);

        modEventBus.addListener(CreateKartNeoForge::registerAttributes);
        modEventBus.addListener(NeoForgeNetwork::register);

        // The server config is registered on both sides, because a client playing its own world
        // also hosts a server.
        container.registerConfig(ModConfig.Type.SERVER, NeoForgeServerConfig.SERVER_SPEC);
        ConfigCreateKart.bind(NeoForgeServerConfig.SOURCE);

        // The client config, the config screen and the reference to CreateKartNeoForgeClient stay
        // inside this check, so a dedicated server never loads those client classes.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            container.registerConfig(ModConfig.Type.CLIENT, NeoForgeClientConfig.SPEC);
            ClientConfigCreateKart.bind(NeoForgeClientConfig.SOURCE);
            CreateKartNeoForgeClient.registerConfigScreen(container);
        }
    }

    /**
     * Gives the KART entity type the attribute set from KartEntity.createAttributes. It is reached
     * only through the mod-bus listener added in the constructor.
     */
    private static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.KART.get(), KartEntity.createAttributes().build());
    }
}
