/*
 * Connects a block to an animated item renderer. The constructor passes the block and
 * caller-supplied settings straight to class_1747. Rendering goes through a
 * KartMotorDisplayItemRenderer built on first request. Unlike KartItem, its one controller is not
 * gated by any stored state.
 */
package net.ralvanor.createkart.item;

import java.util.function.Consumer;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_756;
import net.ralvanor.createkart.block.renderer.KartMotorDisplayItemRenderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class KartMotorDisplayItem extends class_1747 implements GeoItem {

    private final AnimatableInstanceCache   cache     = GeckoLibUtil.createInstanceCache(this);

    public KartMotorDisplayItem(class_2248 block, class_1792.class_1793 settings) {
        // Takes its settings from the caller, while the other items in this package build their
        // own.
        super(block, settings);
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private KartMotorDisplayItemRenderer renderer;

            @Override
            public class_756 getGeoItemRenderer() {
                // Builds the renderer on first use and returns the cached instance on every later
                // call.
                if (this.renderer == null)
                    this.renderer = new KartMotorDisplayItemRenderer();

                return this.renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // The predicate returns CONTINUE on every call without calling setAnimation itself.
        data.add(new AnimationController<>(this, "controller", 0, state -> PlayState.CONTINUE));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
