/*
 * Runs client features end to end in a TestGame session: the fuel HUD, the once-only drift hint,
 * the drift camera, engine sounds, config files, tooltips, models and animations, and the game's
 * key map after a kart key is rebound. Config changes go through the real TOML files: config
 * rewrites one key and registers the spec again so the config API rereads it. defaults deletes
 * both files and registers them afresh. Each test that changes config calls defaults in a finally
 * block, and held keys are released after each test.
 */
package net.ralvanor.createkart.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.CommentedConfig;

import fuzs.forgeconfigapiport.fabric.api.neoforge.v4.NeoForgeConfigRegistry;
import net.minecraft.class_1102;
import net.minecraft.class_1268;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_315;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_3956;
import net.minecraft.class_5250;
import net.minecraft.class_7225;
import net.minecraft.class_746;
import net.minecraft.class_811;
import net.minecraft.class_8786;
import net.minecraft.class_9695;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.ralvanor.createkart.ConfigCreateKart;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.TestGame;
import net.ralvanor.createkart.client.handler.ClientForgeHandler;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.fabric.config.FabricClientConfig;
import net.ralvanor.createkart.fabric.config.FabricServerConfig;
import net.ralvanor.createkart.init.ModBlocks;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The client's features (HUD, hints, camera, sounds, config, tooltips, models, shared keys), each run from the start on the stand-in host. */
class ClientFeaturesTest {
    /**
     * Key codes handed to class_3675.press and release by name; SHIFT reveals the detailed
     * tooltips.
     */
    static final int W = 87, A = 65, S = 83, D = 68, SPACE = 32, H = 72, SHIFT = 340;

    /** Create's part: a deploying recipe (the item worked on, the item deployed, the result). */
    record Deploy(class_1792 base, class_1792 deployed, class_1792 result) implements class_1860<class_9695> {
        /**
         * Ingredients in order, base item then deployed item; the tooltips checked below name the
         * second one as the next step.
         */
        public class_2371<class_1856> method_8117() {
            return new class_2371<>(List.of(class_1856.ofItems(base), class_1856.ofItems(deployed)));
        }

        /**
         * A new stack of the result on each call.
         */
        public class_1799 method_8110(class_7225.class_7874 registries) {
            return new class_1799(result);
        }
    }

    @AfterEach
    void release() {
        // Every test drives with press, so keys would otherwise stay held into the next test.
        class_3675.releaseAll();
    }

    @Test
    void fuelHudShowsTheRiddenKart() {
        TestGame game = new TestGame();
        KartEntity kart = game.placeKart("red", 1);
        // Before anyone rides, the HUD draws no textures.
        assertTrue(game.client.renderHud(480, 270).textures.isEmpty());
        // driveUntil mounts the player first, so from here the HUD has a ridden kart to show.
        game.driveUntil(kart, 0.3f, W);
        KartEntity copy = game.clientCopy(kart);
        class_332 hud = game.client.renderHud(480, 270);
        // Five textures in this order, each also checked by drawn to be a shipped image; the motor
        // frame and fuel come from the client copy because the HUD reads client-side state.
        assertEquals(List.of("fuel_box_en", "fuel_box_amount", "motor_" + copy.getMotorFrame(), "jauge_3", "fuel_tank_17"), drawn(hud));
        // The fuel label is followed by the client copy's fuel to one decimal place, as
        // String.format renders it.
        assertEquals(List.of("gui.create_kart.gui_kart.label_fuel", String.format("%.1f", copy.getFuel())),
                hud.texts.stream().map(t -> t.text().getString()).toList());
    }

    @Test
    void driftHintNamesTheDriftKeyOnceUnlessAskedAlways() throws Exception {
        // The hint is once per game session; other tests of this JVM may have drifted already.
        Field done = ClientForgeHandler.class.getDeclaredField("driftHintDone");
        done.setAccessible(true);
        // false lets the hint show again in this test.
        done.setBoolean(null, false);
        TestGame game = new TestGame();
        KartEntity kart = game.placeKart("red", 1);
        // The client player's action-bar messages; the list grows as messages arrive during the
        // test.
        List<class_2561> bar = game.connection.getClientPlayer().actionBarMessages;
        try {
            game.driveUntil(kart, 0.8f, W);
            // 0.8 is still under the default drift speed of 0.85, so no hint yet.
            assertTrue(bar.isEmpty());
            // Crossing 0.85 shows the hint once, naming the Kart_Drift key.
            game.driveUntil(kart, 0.86f, W);
            assertEquals(List.of("message.create_kart.drift_hint[key.create_kart.Kart_Drift]"), bar.stream().map(class_2561::getString).toList());
            // A second crossing adds nothing while the hint is once per session.
            recross(game, kart);
            assertEquals(1, bar.size());
            // With driftHintAlways on, each crossing shows the hint again.
            config(ModConfig.Type.CLIENT, "driftHintAlways", true);
            recross(game, kart);
            assertEquals(2, bar.size());
            // driftHint off stops the hint even though driftHintAlways is still on.
            config(ModConfig.Type.CLIENT, "driftHint", false);
            recross(game, kart);
            assertEquals(2, bar.size());
        } finally {
            // Rewrites both files with defaults even when an assertion fails, so later tests start
            // from the same config.
            defaults();
        }
    }

    @Test
    void driftCameraFollowsTheKartUnlessTurnedOff() throws IOException {
        TestGame game = new TestGame();
        KartEntity kart = game.placeKart("red", 1);
        class_746 driver = game.connection.getClientPlayer();
        try {
            // With driftCameraFollow off, a drift must leave the player's yaw untouched.
            config(ModConfig.Type.CLIENT, "driftCameraFollow", false);
            game.driveUntil(kart, 0.86f, W);
            KartEntity copy = game.clientCopy(kart);
            // A, which KartLeft is bound to, together with SPACE starts the drift checked below,
            // since the kart is already over the drift speed.
            class_3675.press(A);
            class_3675.press(SPACE);
            float yaw = driver.method_36454();
            game.tick(10);
            assertTrue(copy.isDrifting());
            // Exact equality, so not even a fraction of a degree of turn is allowed.
            assertEquals(yaw, driver.method_36454());
            // Turning it on takes effect within one tick, because register has the file read
            // again.
            config(ModConfig.Type.CLIENT, "driftCameraFollow", true);
            game.tick(1);
            assertTrue(driver.method_36454() < yaw); // turns left with the kart
        } finally {
            defaults();
        }
    }

    @Test
    void engineSoundIdlesRunsAndStopsWithItsKart() {
        TestGame game = new TestGame();
        // An unfuelled white kart, moved aside to x -2.5 so the red kart can be placed at the same
        // spot, must make no sound: exactly one sound is expected.
        game.placeKart("white", 0).method_5814(-2.5, 64, 0.5);
        KartEntity kart = game.placeKart("red", 1);
        game.tick(2);
        List<class_1102> sounds = playing(game);
        assertEquals(1, sounds.size());
        assertEquals(CreateKart.id("kart_idle"), sounds.get(0).getId());
        // Idle plays at pitch 1.0.
        assertEquals(1.0f, sounds.get(0).getPitch());
        game.driveUntil(kart, 0.5f, W);
        sounds = playing(game);
        assertEquals(1, sounds.size());
        assertEquals(CreateKart.id("kart_run"), sounds.get(0).getId());
        // While running, the pitch is 0.9 + 0.25 × speed / 1.15; at a speed of 0.5 that is 0.9 +
        // 0.25 × 0.4348 ≈ 1.0087.
        assertEquals(0.9f + 0.25f * kart.currentSpeed / 1.15f, sounds.get(0).getPitch(), 1e-4);
        // Without a rider, the kart falls back to the idle sound rather than going silent.
        game.player.stopRiding();
        game.tick(2);
        assertEquals(CreateKart.id("kart_idle"), playing(game).get(0).getId());
        // Once the kart is removed, its sound stops within two ticks.
        kart.method_31472();
        game.tick(2);
        assertTrue(playing(game).isEmpty());
    }

    @Test
    void configFilesAreReadCorrectedAndDefaultUntilLoaded() throws Exception {
        TestGame game = new TestGame();
        try {
            // Each written value is read back through the config API when the spec is registered
            // again.
            config(ModConfig.Type.SERVER, "driftMinSpeed", 0.5);
            // rotationStrength 99 comes back as 3.75, so an out-of-range value is corrected rather
            // than kept.
            config(ModConfig.Type.SERVER, "rotationStrength", 99.0);
            config(ModConfig.Type.CLIENT, "driftCameraStrength", 0.25);
            assertEquals(0.5f, ConfigCreateKart.driftMinSpeed());
            assertEquals(3.75f, ConfigCreateKart.rotationStrength());
            assertEquals(0.25f, ClientConfigCreateKart.driftCameraStrength());
        } finally {
            defaults();
        }
        // After defaults, driftMinSpeed is 0.85 again.
        assertEquals(0.85f, ConfigCreateKart.driftMinSpeed());
        // A class path of just the config classes and their libraries, with the platform loader as
        // parent, loads FabricClientConfig afresh with no file ever registered.
        URL[] classpath = Stream.of(FabricServerConfig.class, ModConfigSpec.class, CommentedConfig.class)
                .map(c -> c.getProtectionDomain().getCodeSource().getLocation()).toArray(URL[]::new);
        try (URLClassLoader unloaded = new URLClassLoader(classpath, ClassLoader.getPlatformClassLoader())) {
            // Reading driftCameraStrength from that never-registered SOURCE must give the default
            // 1.0 rather than fail.
            Object source = unloaded.loadClass(FabricClientConfig.class.getName()).getField("SOURCE").get(null);
            assertEquals(1.0, unloaded.loadClass(ClientConfigCreateKart.Source.class.getName())
                    .getMethod("driftCameraStrength").invoke(source));
        }
    }

    @Test
    void tooltipsShowDetailsWithShiftAndTheNextDeployStep() {
        TestGame game = new TestGame();
        // Without SHIFT the tooltip is one line whose text runs the shift.2, shift.3 and shift.4
        // keys together.
        assertEquals(List.of("item.create_kart.kart_item.tooltip.shift.2item.create_kart.kart_item.tooltip.shift.3item.create_kart.kart_item.tooltip.shift.4"),
                tooltip("create_kart:kart_blue").stream().map(class_2561::getString).toList());
        class_3675.press(SHIFT);
        // With SHIFT held, the third line is the colour line, and its first sibling carries the
        // colour 0x075A8E.
        class_5250 colour = (class_5250) tooltip("create_kart:kart_blue").get(2);
        assertEquals("item.create_kart.kart_item.color.tooltip_titleitem.create_kart.kart_item.color.blue", colour.getString());
        assertEquals(0x075A8E, ((class_5250) colour.getSiblings().get(0)).getStyle().getColor());
        class_3675.release(SHIFT);

        // With no deploying recipes known, an incomplete kart shows no tooltip.
        assertTrue(tooltip("create_kart:incomplete_kart_stage_1").isEmpty());
        // Registers a recipe type under create:deploying and adds two recipes, so the tooltip can
        // find each stage's next step without Create itself.
        class_3956<Deploy> deploying = class_3956.register(class_2960.method_60655("create", "deploying"));
        game.server.getRecipeManager().add(deploying, new class_8786<>(class_2960.method_60655("create", "kart_1"),
                new Deploy(TestGame.item("create_kart:incomplete_kart_stage_1"), TestGame.item("create_kart:roue"), TestGame.item("create_kart:incomplete_kart_stage_2"))));
        game.server.getRecipeManager().add(deploying, new class_8786<>(class_2960.method_60655("create", "kart_10"),
                new Deploy(TestGame.item("create_kart:incomplete_kart_stage_10"), TestGame.item("create_kart:echapement"), TestGame.item("create_kart:kart_red"))));
        // Stage 1 names the roue block as the next item to deploy.
        assertEquals(List.of("tooltip.create_kart.incomplete_kart.next[tooltip.create_kart.incomplete_kart.deploy[block.create_kart.roue]]"),
                tooltip("create_kart:incomplete_kart_stage_1").stream().map(class_2561::getString).toList());
        // No recipe starts from stage 2, so its tooltip stays empty.
        assertTrue(tooltip("create_kart:incomplete_kart_stage_2").isEmpty());
        // Stage 10's recipe yields kart_red, so a second line says the kart is finished.
        assertEquals(List.of("tooltip.create_kart.incomplete_kart.next[tooltip.create_kart.incomplete_kart.deploy[block.create_kart.echapement]]",
                        "tooltip.create_kart.incomplete_kart.finished"),
                tooltip("create_kart:incomplete_kart_stage_10").stream().map(class_2561::getString).toList());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void modelsFollowColourStageAndMotorAndKartsAnimate() {
        TestGame game = new TestGame();
        KartEntity kart = game.placeKart("red", 1);
        game.tick(1);
        KartEntity copy = game.clientCopy(kart);
        // The kart's texture path follows its colour, here red.
        assertEquals(CreateKart.id("textures/entities/kart_dyeing/kart_red.png"), game.client.renderEntity(copy).method_3931(copy));
        game.player.setSneaking(true);
        game.hold(TestGame.item("minecraft:lime_dye"), 1);
        // A sneaking use with lime dye recolours the kart, and one tick carries the colour to the
        // client copy.
        game.player.interact(kart, class_1268.field_5808);
        game.player.setSneaking(false);
        game.tick(1);
        assertEquals(CreateKart.id("textures/entities/kart_dyeing/kart_lime.png"), game.client.renderEntity(copy).method_3931(copy));
        // An empty colour falls back to the red texture.
        copy.setColor("");
        assertEquals(CreateKart.id("textures/entities/kart_dyeing/kart_red.png"), game.client.renderEntity(copy).method_3931(copy));

        for (class_1767 colour : class_1767.values()) { // each kart item reaches its renderer through its item model
            class_1792 kartItem = TestGame.item("create_kart:kart_" + colour.method_15434());
            GeoRenderer item = (GeoRenderer) game.client.renderItem(new class_1799(kartItem), class_811.field_4317);
            // The item id and its texture path share the same colour name for every colour in
            // class_1767.
            assertEquals(CreateKart.id("textures/item/kart_dyeing/kart_" + colour.method_15434() + ".png"), item.getTextureLocation((GeoAnimatable) kartItem));
        }
        class_1792 blue = TestGame.item("create_kart:kart_light_blue");
        // After the renders above, light blue's idleController holds the looping
        // animation.model.off.
        assertEquals("[Stage[animationName=animation.model.off, loop=true]]", ((GeoAnimatable) blue).getAnimatableInstanceCache()
                .getManagerForId(0).getAnimationControllers().get("idleController").getCurrentRawAnimation().toString());
        // Each of the ten stages is rendered, and its model and animation resources are joined
        // into one string; the first and last are checked.
        List<String> stages = IntStream.rangeClosed(1, 10).mapToObj(i -> TestGame.item("create_kart:incomplete_kart_stage_" + i)).map(stage -> {
            GeoRenderer renderer = (GeoRenderer) game.client.renderItem(new class_1799(stage), class_811.field_4317);
            return renderer.getGeoModel().getModelResource((GeoAnimatable) stage) + " " + renderer.getGeoModel().getAnimationResource((GeoAnimatable) stage);
        }).toList();
        // Stage 1 uses the 1roue pair and stage 10 the 4_echappement pair, so resource names need
        // not carry the stage number.
        assertEquals("create_kart:geo/1roue.geo.json create_kart:animations/1roue.animation.json", stages.get(0));
        assertEquals("create_kart:geo/4_echappement.geo.json create_kart:animations/4_echappement.animation.json", stages.get(9));

        class_2338 at = new class_2338(2, 64, 2);
        // Set directly in the client world, so the motor block entity exists there for
        // renderBlockEntity.
        game.client.field_1687.method_8652(at, ModBlocks.KART_MOTOR.get().method_9564(), 3);
        game.client.renderBlockEntity(game.client.field_1687.getBlockEntity(at));
        // The kart_motor item must also reach a renderer.
        assertNotNull(game.client.renderItem(new class_1799(TestGame.item("create_kart:kart_motor")), class_811.field_4317));
    }

    @Test
    void resetKeysGoBackToTheSettingsSharingThemAndTheKartStillDrives() {
        TestGame game = new TestGame();
        KartEntity kart = game.placeKart("red", 1);
        // Mounts the kart, so the W press below drives it.
        game.player.interact(kart, class_1268.field_5808);
        class_315 options = game.client.field_1690;
        try {
            // Moves KartLeft onto S, a key the game's own back binding also uses.
            KeyBindings.INSTANCE.KartLeft.setBoundKey(class_3675.class_307.field_1668.createFromCode(S));
            class_304.method_1426(); // as the controls screen does after a rebind
            // W, A, S, D and SPACE must still map to the game's own bindings in the key map,
            // including S after the rebind.
            assertEquals(List.of(options.keyForward, options.keyLeft, options.keyBack, options.keyRight, options.keyJump),
                    Stream.of(W, A, S, D, SPACE).map(code -> class_304.field_1658.get(class_3675.class_307.field_1668.createFromCode(code))).toList());
            // Even so, holding W keeps the game's forward key down and the kart still speeds up.
            class_3675.press(W);
            game.tick(5);
            assertTrue(options.keyForward.method_1434());
            assertTrue(kart.currentSpeed > 0);
        } finally {
            // Puts KartLeft back on A and rebuilds the map so later tests drive as before.
            KeyBindings.INSTANCE.KartLeft.setBoundKey(class_3675.class_307.field_1668.createFromCode(A));
            class_304.method_1426();
        }
    }

    /** Coasts under the drift speed, then drives over it again. */
    private static void recross(TestGame game, KartEntity kart) {
        // Releases W and coasts three ticks to drop under 0.85, then drives back over it.
        class_3675.release(W);
        game.tick(3);
        assertTrue(kart.currentSpeed < 0.85f);
        game.driveUntil(kart, 0.86f, W);
    }

    /** The short names of the drawn textures, each of which must be an image the mod ships. */
    static List<String> drawn(class_332 hud) {
        return hud.textures.stream().map(t -> {
            String path = t.texture().getPath();
            // Fails, naming the path, when the texture isn't a resource on the test class path.
            assertNotNull(ClientFeaturesTest.class.getResource("/assets/" + t.texture().getNamespace() + "/" + path), path);
            // Drops the directories and the four-character extension, so a path ending in
            // /jauge_3.png gives jauge_3.
            return path.substring(path.lastIndexOf('/') + 1, path.length() - 4);
        }).toList();
    }

    /** The engine sounds still playing. */
    static List<class_1102> playing(TestGame game) {
        // Keeps the manager's current sounds that pass its own method_4877 check.
        return game.client.method_1483().getPlaying().stream().filter(game.client.method_1483()::method_4877)
                .map(s -> (class_1102) s).toList();
    }

    private static List<class_2561> tooltip(String id) {
        List<class_2561> lines = new ArrayList<>();
        // Calls the item's tooltip method directly on a new stack of the same item and collects
        // the lines it adds.
        TestGame.item(id).method_7851(new class_1799(TestGame.item(id)), class_1792.class_9635.field_51353, lines, class_1836.field_41070);
        return lines;
    }

    private static Path file(ModConfig.Type type) {
        // The file sits in the directory named by fabric.configDir, as create_kart-server.toml or
        // create_kart-client.toml.
        return Path.of(System.getProperty("fabric.configDir"), "create_kart-" + type.name().toLowerCase() + ".toml");
    }

    /** Writes a value into that config file and has the config API read the file again. */
    private static void config(ModConfig.Type type, String key, Object value) throws IOException {
        // In multiline mode, only the value after "key = " on the matching line is replaced,
        // keeping its indentation; a key absent from the file leaves the file unchanged.
        Files.writeString(file(type), Files.readString(file(type)).replaceAll("(?m)^(\\s*" + key + " = ).*$", "$1" + value));
        // Registering the spec again makes the config API read the edited file.
        register(type);
    }

    /** Both files written afresh by the config API, with their defaults. */
    private static void defaults() throws IOException {
        for (ModConfig.Type type : List.of(ModConfig.Type.SERVER, ModConfig.Type.CLIENT)) {
            // With the file deleted, the config API writes it afresh with defaults when the spec
            // is registered.
            Files.deleteIfExists(file(type));
            register(type);
        }
    }

    private static void register(ModConfig.Type type) {
        // CLIENT gets FabricClientConfig.SPEC; any other type gets the server spec.
        NeoForgeConfigRegistry.INSTANCE.register(CreateKart.MODID, type,
                type == ModConfig.Type.CLIENT ? FabricClientConfig.SPEC : FabricServerConfig.SERVER_SPEC);
    }
}
