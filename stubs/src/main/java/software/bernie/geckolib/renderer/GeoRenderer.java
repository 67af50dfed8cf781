// Stand-in for GeckoLib's GeoRenderer: one render of an animatable resolves its model, texture and
// animation file through the GeoModel (failing where a file is not on the classpath) and processes
// its controllers; a controller whose animation is not in the animation file stops. Nothing is drawn.
package software.bernie.geckolib.renderer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonParser;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;

public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();

    default class_2960 getTextureLocation(T animatable) {
        return getGeoModel().getTextureResource(animatable);
    }

    /**
     * The bufferSource and partialTick arguments are ignored.
     */
    default class_1921 getRenderType(T animatable, class_2960 texture, class_4597 bufferSource, float partialTick) {
        return class_1921.method_23580(texture);
    }

    /**
     * Model and texture are only checked to exist on the classpath under assets/namespace/path,
     * not parsed or bound, whereas GeckoLib loads them through the resource manager and bakes the
     * model.
     */
    default void renderAnimatable(T animatable, long instanceId, AnimationState<T> state) {
        GeoModel<T> model = getGeoModel();
        Resources.require(model.getModelResource(animatable), "model");
        Resources.require(getTextureLocation(animatable), "texture");
        Set<String> animations = Resources.animationNames(model.getAnimationResource(animatable));
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        for (AnimationController<?> controller : manager.getAnimationControllers().values()) {
            controller.process(state);
            RawAnimation chosen = controller.getCurrentRawAnimation();
            if (chosen != null && chosen.getAnimationStages().stream().anyMatch(s -> !animations.contains(s.animationName()))) {
                System.err.println("[GeckoLib] Could not find animation " + chosen + " in " + model.getAnimationResource(animatable));
                controller.setAnimation(null);
            }
        }
    }

    final class Resources {
        /**
         * Animation names stay cached for as long as this class is loaded, whereas GeckoLib
         * reloads its animation data with each resource reload.
         */
        private static final Map<class_2960, Set<String>> ANIMATIONS = new HashMap<>();

        private Resources() {
        }

        static InputStream require(class_2960 id, String kind) {
            String path = "assets/" + id.getNamespace() + "/" + id.getPath();
            InputStream in = GeoRenderer.class.getClassLoader().getResourceAsStream(path);
            if (in == null) throw new IllegalStateException("Unable to find " + kind + " file: " + id);
            return in;
        }

        static Set<String> animationNames(class_2960 id) {
            return ANIMATIONS.computeIfAbsent(id, key -> {
                try (InputStream in = require(key, "animation")) {
                    return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                            .getAsJsonObject().getAsJsonObject("animations").keySet();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }
}
