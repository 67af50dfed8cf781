/*
 * Block entity of the motor block, animated through GeckoLib. It registers one controller that
 * never stops playing, and keeps its per-instance animation data in a cache made once with the
 * entity.
 */
package net.ralvanor.createkart.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.ralvanor.createkart.init.ModBlockEntities;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Block entity of the motor block, animated like KartMotorDisplayItem, whose model it shares.
 */
public class KartMotorTileEntity extends class_2586 implements GeoBlockEntity {

    /**
     * Made once per block entity and returned by getAnimatableInstanceCache, so every call sees
     * the same cache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public KartMotorTileEntity(class_2338 pos, class_2680 state) {
        // The type comes from ModBlockEntities.KART_MOTOR, so that registration must exist before
        // a motor block entity is created.
        super(ModBlockEntities.KART_MOTOR.get(), pos, state);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // A transition length of 0 and a handler that always returns CONTINUE, so the controller
        // never stops by itself.
        data.add(new AnimationController<>(this, "controller", 0, state -> PlayState.CONTINUE));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
