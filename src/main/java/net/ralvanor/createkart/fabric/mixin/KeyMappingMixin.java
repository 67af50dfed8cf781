/*
 * Injects at the end of class_304's static resetMapping. Each time that method finishes,
 * FabricDriveKeys.giveSharedKeysBack receives the class's two private static maps: field_1657,
 * keyed by String, and field_1658, keyed by class_3675.class_306, with both mapping to class_304.
 */
package net.ralvanor.createkart.fabric.mixin;

import java.util.Map;

import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.ralvanor.createkart.fabric.client.FabricDriveKeys;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives the shared drive keys back after every {@code resetMapping()}, passing
 * the key mapping maps to {@link FabricDriveKeys}.
 */
@Mixin(class_304.class)
public abstract class KeyMappingMixin {

    @Shadow
    @Final
    private static Map<String, class_304> field_1657;

    @Shadow
    @Final
    private static Map<class_3675.class_306, class_304> field_1658;

    /**
     * TAIL runs the handler just before resetMapping returns, after the method's own work. The
     * handler is static because the target method is static.
     */
    @Inject(method = "resetMapping", at = @At("TAIL"))
    private static void create_kart$giveSharedKeysBack(CallbackInfo ci) {
        FabricDriveKeys.giveSharedKeysBack(field_1657, field_1658);
    }
}
