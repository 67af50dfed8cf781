// Stand-in for GeckoLib's GeoItemRenderer: renders an animated item through its GeoModel.
package software.bernie.geckolib.renderer;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_756;
import net.minecraft.class_811;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoItemRenderer<T extends class_1792 & GeoAnimatable> extends class_756 implements GeoRenderer<T> {
    private final GeoModel<T> model;

    public GeoItemRenderer(GeoModel<T> model) {
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void method_3166(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        T animatable = (T) stack.method_7909();
        // Every stack shares instance 0 and so one manager, whereas GeckoLib gives each stack its
        // own id; mode, matrices, light and overlay go unused and nothing is drawn.
        renderAnimatable(animatable, 0, new AnimationState<>());
        getRenderType(animatable, getTextureLocation(animatable), vertexConsumers, 1.0F);
    }
}
