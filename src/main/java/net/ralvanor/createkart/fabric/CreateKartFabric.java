/*
 * Fabric entry point that runs the shared registries, gives the kart entity its default
 * attributes, and hooks up networking and block-use events. It then registers the server config,
 * plus the client config on clients only, under the create_kart id. Each config is bound to its
 * source right after its spec is registered.
 */
package net.ralvanor.createkart.fabric;

import fuzs.forgeconfigapiport.fabric.api.neoforge.v4.NeoForgeConfigRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.neoforged.fml.config.ModConfig;
import net.ralvanor.createkart.ConfigCreateKart;
import net.ralvanor.createkart.client.ClientConfigCreateKart;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.fabric.config.FabricClientConfig;
import net.ralvanor.createkart.fabric.config.FabricServerConfig;
import net.ralvanor.createkart.init.ModBlockEntities;
import net.ralvanor.createkart.init.ModBlocks;
import net.ralvanor.createkart.init.ModEntities;
import net.ralvanor.createkart.init.ModItems;
import net.ralvanor.createkart.init.ModSounds;
import net.ralvanor.createkart.init.ModTabs;

public final class CreateKartFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        ModBlocks.init();
        ModBlockEntities.init();
        ModItems.init();
        ModEntities.init();
        ModSounds.init();
        ModTabs.init();

        // Every kart spawned on Fabric takes its attribute values from
        // KartEntity.createAttributes.
        FabricDefaultAttributeRegistry.register(ModEntities.KART.get(), KartEntity.createAttributes());

        FabricNetwork.register();
        FabricEvents.register();

        NeoForgeConfigRegistry.INSTANCE.register("create_kart", ModConfig.Type.SERVER, FabricServerConfig.SERVER_SPEC);
        ConfigCreateKart.bind(FabricServerConfig.SOURCE);

        // The client config is set up only in the client environment, so a dedicated server never
        // initializes FabricClientConfig or ClientConfigCreateKart.
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            NeoForgeConfigRegistry.INSTANCE.register("create_kart", ModConfig.Type.CLIENT, FabricClientConfig.SPEC);
            ClientConfigCreateKart.bind(FabricClientConfig.SOURCE);
        }
    }
}
