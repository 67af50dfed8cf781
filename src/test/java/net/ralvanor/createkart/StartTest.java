/*
 * Boots the game through both entrypoints and checks that everything the mod registers is in
 * place. It checks the mod's entry counts in five built-in registries, the creative tab's contents
 * and order, the network payloads with their receivers, the event listeners, both configs, the key
 * bindings, the renderers and the config screen.
 */
package net.ralvanor.createkart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerConfigurationNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_5135;
import net.minecraft.class_5616;
import net.minecraft.class_7923;
import net.ralvanor.createkart.fabric.config.FabricServerConfig;
import net.ralvanor.createkart.fabric.config.FabricClientConfig;
import net.ralvanor.createkart.init.ModBlockEntities;
import net.ralvanor.createkart.init.ModEntities;
import net.ralvanor.createkart.init.ModTabs;
import net.ralvanor.createkart.network.KartInputPayload;
import net.ralvanor.createkart.network.KartVersionPayload;

import fuzs.forgeconfigapiport.fabric.api.neoforge.v4.client.ConfigScreenFactoryRegistry;

import org.junit.jupiter.api.Test;

class StartTest {

    private static long count(class_2378<?> registry) {
        // Counts only ids whose namespace is the mod's, so entries from the game or other mods in
        // the same registry leave the numbers unchanged.
        return registry.getIds().stream().filter(id -> id.getNamespace().equals(CreateKart.MODID)).count();
    }

    @Test
    void bothEntrypointsRegisterEverything() {
        // Static boot with no TestGame; any checked exception from Launcher.boot surfaces as an
        // IllegalStateException that fails the test.
        TestGame.boot();
        // Each expected count fixes how many entries the mod adds to that registry, so adding or
        // removing one means updating the matching number.
        assertEquals(9, count(class_7923.field_41175));
        assertEquals(36, count(class_7923.field_41178));
        assertEquals(2, count(class_7923.field_41177));
        assertEquals(1, count(class_7923.field_41181));
        assertEquals(3, count(class_7923.field_41172));
        assertNotNull(class_5135.get(ModEntities.KART.get()));
        // 23 display stacks in order, with create_kart:chassie at index 0 and
        // create_kart:kart_pink at index 22; reordering the tab breaks the next two checks.
        List<class_1799> tab = ModTabs.CREATE_KARTTAB.get().getDisplayStacks();
        assertEquals(23, tab.size());
        assertEquals(TestGame.item("create_kart:chassie"), tab.get(0).method_7909());
        assertEquals(TestGame.item("create_kart:kart_pink"), tab.get(22).method_7909());
        // The next four checks pair each payload's codec, registered in its direction, with the
        // receiver that handles it.
        assertTrue(PayloadTypeRegistry.playC2S().getCodecs().containsKey(KartInputPayload.TYPE));
        assertTrue(PayloadTypeRegistry.configurationS2C().getCodecs().containsKey(KartVersionPayload.TYPE));
        assertNotNull(ServerPlayNetworking.getReceiver(KartInputPayload.TYPE));
        assertNotNull(ServerConfigurationNetworking.getReceiver(KartVersionPayload.TYPE));
        // Exactly one block-use listener, so it must be registered only once across both
        // entrypoints.
        assertEquals(1, UseBlockCallback.EVENT.getListeners().size());
        assertTrue(FabricServerConfig.SERVER_SPEC.isLoaded());
        assertTrue(FabricClientConfig.SPEC.isLoaded());
        // Six key bindings in all, counted through Fabric's helper.
        assertEquals(6, KeyBindingHelper.getRegistered().size());
        assertNotNull(EntityRendererRegistry.get(ModEntities.KART.get()));
        assertNotNull(EntityRendererRegistry.get(ModEntities.SEAT.get()));
        assertNotNull(class_5616.get(ModBlockEntities.KART_MOTOR.get()));
        // One HUD callback and one end-of-tick listener, each counted exactly like the block-use
        // listener.
        assertEquals(1, HudRenderCallback.EVENT.getListeners().size());
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.getListeners().size());
        // The factory is looked up by CreateKart.MODID, so the config screen must be registered
        // under that id.
        assertTrue(ConfigScreenFactoryRegistry.INSTANCE.getFactory(CreateKart.MODID).isPresent());
    }
}
