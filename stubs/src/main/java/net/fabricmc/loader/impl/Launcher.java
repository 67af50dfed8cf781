// Stand-in for Fabric Loader's launcher (the start): reads fabric.mod.json from the classpath,
// creates the "main" entrypoints and calls them, then, in a client environment, the "client" ones,
// and prints what got registered. As the Java agent (-javaagent), it applies each mixin config that
// fabric.mod.json names, through sponge-mixin, to the classes loaded after it.
package net.fabricmc.loader.impl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_5616;
import net.minecraft.class_7923;

public final class Launcher {
    private static final List<String> MOD_IDS = new ArrayList<>();

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        boot();
        for (String modId : MOD_IDS) {
            print("blocks", ids(class_7923.field_41175, modId));
            print("items", ids(class_7923.field_41178, modId));
            print("entity types", ids(class_7923.field_41177, modId));
            print("block entity types", ids(class_7923.field_41181, modId));
            print("sounds", ids(class_7923.field_41172, modId));
            for (class_2960 tab : ids(class_7923.field_44687, modId)) {
                print("creative tab " + tab + " entries", class_7923.field_44687.method_10223(tab).getDisplayStacks().stream()
                        .map(s -> class_7923.field_41178.method_10221(s.method_7909())).toList());
            }
        }
        print("play C2S payload types", List.copyOf(PayloadTypeRegistry.playC2S().getCodecs().keySet()));
        print("configuration payload types", List.copyOf(PayloadTypeRegistry.configurationS2C().getCodecs().keySet()));
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            print("key bindings", KeyBindingHelper.getRegistered().stream().map(class_304::method_1431).toList());
            print("HUD layers", HudRenderCallback.EVENT.getListeners());
            print("entity renderers", List.copyOf(EntityRendererRegistry.getFactories().keySet()));
            print("block entity renderers", List.copyOf(class_5616.getFactories().keySet()).stream()
                    .map(class_7923.field_41181::method_10221).toList());
        }
    }

    /** Sets up sponge-mixin with the mods' mixin configs before any class of the game is loaded. */
    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT
                ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        for (JsonObject mod : mods()) {
            // Fabric Loader also accepts a mixin entry as an object with config and environment;
            // here each entry must be a plain string, and no entry is left out by side.
            if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((LauncherMixinService) MixinService.getService()).createTransformer();
        ThreadLocal<Boolean> transforming = ThreadLocal.withInitial(() -> false);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Classes that sponge-mixin loads while it transforms one are passed over.
                if (loader == null || transforming.get()) return null;
                transforming.set(true);
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } finally {
                    transforming.set(false);
                }
            }
        });
    }

    /** Calls every mod's entrypoints once, as the loader does at game start. */
    public static synchronized void boot() throws Exception {
        if (!MOD_IDS.isEmpty()) return;
        List<JsonObject> mods = mods();
        mods.forEach(mod -> MOD_IDS.add(mod.get("id").getAsString()));
        for (JsonObject mod : mods) {
            for (String name : entrypoints(mod, "main")) {
                ((ModInitializer) create(name)).onInitialize();
            }
        }
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            for (JsonObject mod : mods) {
                for (String name : entrypoints(mod, "client")) {
                    ((ClientModInitializer) create(name)).onInitializeClient();
                }
            }
        }
    }

    private static List<JsonObject> mods() throws Exception {
        List<JsonObject> mods = new ArrayList<>();
        // Mods are found only as fabric.mod.json resources on this class loader's classpath, not
        // also in a mods folder as Fabric Loader does; each file found counts as one mod.
        var resources = Launcher.class.getClassLoader().getResources("fabric.mod.json");
        while (resources.hasMoreElements()) {
            try (InputStream in = resources.nextElement().openStream()) {
                mods.add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            }
        }
        if (mods.isEmpty()) throw new IllegalStateException("No fabric.mod.json on the classpath");
        return mods;
    }

    private static List<String> entrypoints(JsonObject mod, String kind) {
        List<String> names = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has(kind)) {
            for (JsonElement e : entrypoints.getAsJsonArray(kind)) {
                // Fabric Loader also honours an entry's language adapter; here only the value is
                // read, so each entrypoint must be a Java class.
                names.add(e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString());
            }
        }
        return names;
    }

    private static Object create(String className) throws ReflectiveOperationException {
        // Fabric Loader also accepts a static field or method reference after "::"; here the name
        // must be a class with a no-argument constructor.
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    private static List<class_2960> ids(class_2378<?> registry, String namespace) {
        return registry.getIds().stream().filter(id -> id.getNamespace().equals(namespace)).toList();
    }

    private static void print(String what, List<?> values) {
        System.out.println(what + " (" + values.size() + "): " + values);
    }
}
