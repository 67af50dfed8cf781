// Stand-in for GeckoLib's GeoBlockRenderer: renders an animated block entity through its GeoModel.
package software.bernie.geckolib.renderer;

import net.minecraft.class_2586;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_827;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoBlockRenderer<T extends class_2586 & GeoAnimatable> implements class_827<T>, GeoRenderer<T> {
    private final GeoModel<T> model;

    public GeoBlockRenderer(GeoModel<T> model) {
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public void method_3569(T blockEntity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // Unlike GeckoLib's renderer, this draws no model, so the matrices, light and overlay are
        // ignored.
        renderAnimatable(blockEntity, blockEntity.getPos().hashCode(), new AnimationState<>());
        getRenderType(blockEntity, getTextureLocation(blockEntity), vertexConsumers, tickDelta);
    }
}
