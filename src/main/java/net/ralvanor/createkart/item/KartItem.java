/*
 * Defines a colored kart item. Using it on a block passes that block's coordinates, the color and
 * other values from the context to KartSpawnProcedure. The tooltip is built from fixed translation
 * keys: a single prompt line when class_437.method_25442() is false, and the prompt plus a color
 * line and five detail sections when it is true. One idle controller loops animation.model.off
 * only after setTransformType has stored a non-null value. Rendering goes through a
 * KartItemRenderer that is built on first request.
 */
package net.ralvanor.createkart.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_437;
import net.minecraft.class_756;
import net.minecraft.class_811;
import net.ralvanor.createkart.item.renderer.KartItemRenderer;
import net.ralvanor.createkart.procedures.KartSpawnProcedure;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class KartItem extends class_1792 implements GeoItem {

    private final AnimatableInstanceCache   cache     = GeckoLibUtil.createInstanceCache(this);
    /**
     * Held on the item, not the stack, so every stack of this item shares it; null until
     * setTransformType is called.
     */
    private class_811 transformType;
    /**
     * Serves both as the suffix of the color translation key and as the value handed to
     * KartSpawnProcedure. For example, color "red" reads item.create_kart.kart_item.color.red.
     */
    private final String color;
    /**
     * Passed to method_36139 only for the color name segment. Every other segment uses a literal
     * int.
     */
    private final int tooltipColor;

    public KartItem(String color, int tooltipColor) {
        // Same construction as IncompleteKartItem except that method_7889 gets 64 instead of 1.
        super(new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8906));
        this.color = color;
        this.tooltipColor = tooltipColor;
    }

    public String getColor() {
        return color;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private KartItemRenderer renderer;

            @Override
            public class_756 getGeoItemRenderer() {
                // Builds the renderer lazily once per provider and returns the same instance
                // afterwards.
                if (this.renderer == null)
                    this.renderer = new KartItemRenderer();

                return this.renderer;
            }
        });
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 flag) {
        if (class_437.method_25442()) {
            // Same three keys as the collapsed line. Only the middle segment's int differs:
            // 16579836 here and 9737364 in the else branch.
            tooltip.add(class_2561.method_43471("item.create_kart.kart_item.tooltip.shift.2").method_10862(class_2583.field_24360.method_36139(5526612))
                    .method_10852(class_2561.method_43471("item.create_kart.kart_item.tooltip.shift.3").method_10862(class_2583.field_24360.method_36139(16579836)))
                    .method_10852(class_2561.method_43471("item.create_kart.kart_item.tooltip.shift.4").method_10862(class_2583.field_24360.method_36139(5526612))));

            // A literal single space that separates the sections. Removing these lines runs the
            // sections together.
            tooltip.add(class_2561.method_43470(" "));

            // Appends the translated color name, styled with this item's tooltipColor, to a shared
            // label.
            tooltip.add(class_2561.method_43471("item.create_kart.kart_item.color.tooltip_title").method_10862(class_2583.field_24360.method_36139(13079883))
                    .method_10852(class_2561.method_43471("item.create_kart.kart_item.color." + color).method_10862(class_2583.field_24360.method_36139(tooltipColor)))
            );

            tooltip.add(class_2561.method_43470(" "));

            // In each detail line the first segment uses 13079883 and the appended value uses
            // another literal int. Editing one int changes only that segment.
            tooltip.add(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_1.1").method_10862(class_2583.field_24360.method_36139(13079883))
                    .method_10852(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_1.2").method_10862(class_2583.field_24360.method_36139(15653496)))
            );
            tooltip.add(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_1.3").method_10862(class_2583.field_24360.method_36139(13079883))
                    .method_10852(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_1.4").method_10862(class_2583.field_24360.method_36139(15653496)))
            );

            tooltip.add(class_2561.method_43470(" "));

            // This first line of section 2 has three segments in alternating styles. The next line
            // starts with the value style, so the pattern carries across the two lines.
            tooltip.add(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_2.1").method_10862(class_2583.field_24360.method_36139(13079883))
                    .method_10852(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_2.2").method_10862(class_2583.field_24360.method_36139(15653496)))
                    .method_10852(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_2.3").method_10862(class_2583.field_24360.method_36139(13079883)))
            );
            tooltip.add(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_2.4").method_10862(class_2583.field_24360.method_36139(15653496))
                    .method_10852(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_2.5").method_10862(class_2583.field_24360.method_36139(13079883)))
            );

            tooltip.add(class_2561.method_43470(" "));

            // Sections 3, 4 and 5 each open with a one-segment heading styled 9737364, followed by
            // label and value pairs.
            tooltip.add(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_3.1").method_10862(class_2583.field_24360.method_36139(9737364))
            );
            tooltip.add(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_3.2").method_10862(class_2583.field_24360.method_36139(13079883))
                    .method_10852(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_3.3").method_10862(class_2583.field_24360.method_36139(16048237)))
            );
            tooltip.add(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_3.4").method_10862(class_2583.field_24360.method_36139(13079883))
                    .method_10852(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_3.5").method_10862(class_2583.field_24360.method_36139(16048237)))
            );

            tooltip.add(class_2561.method_43470(" "));

            tooltip.add(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_4.1").method_10862(class_2583.field_24360.method_36139(9737364))
            );
            tooltip.add(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_4.2").method_10862(class_2583.field_24360.method_36139(13079883))
                    .method_10852(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_4.3").method_10862(class_2583.field_24360.method_36139(16048237)))
            );
            tooltip.add(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_4.4").method_10862(class_2583.field_24360.method_36139(13079883))
                    .method_10852(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_4.5").method_10862(class_2583.field_24360.method_36139(16048237)))
            );

            tooltip.add(class_2561.method_43470(" "));

            tooltip.add(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_5.1").method_10862(class_2583.field_24360.method_36139(9737364))
            );
            tooltip.add(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_5.2").method_10862(class_2583.field_24360.method_36139(13079883))
                    .method_10852(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_5.3").method_10862(class_2583.field_24360.method_36139(16048237)))
            );
            tooltip.add(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_5.4").method_10862(class_2583.field_24360.method_36139(13079883))
                    .method_10852(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_5.5").method_10862(class_2583.field_24360.method_36139(16048237)))
            );
            // Section 5 has one more label and value pair than sections 3 and 4.
            tooltip.add(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_5.6").method_10862(class_2583.field_24360.method_36139(13079883))
                    .method_10852(class_2561.method_43471("item.create_kart.kart_item.tooltip.details_5.7").method_10862(class_2583.field_24360.method_36139(16048237)))
            );
        } else {
            // The collapsed view has only the prompt line, so the color and the details appear
            // only in the other branch.
            tooltip.add(class_2561.method_43471("item.create_kart.kart_item.tooltip.shift.2").method_10862(class_2583.field_24360.method_36139(5526612))
                    .method_10852(class_2561.method_43471("item.create_kart.kart_item.tooltip.shift.3").method_10862(class_2583.field_24360.method_36139(9737364)))
                    .method_10852(class_2561.method_43471("item.create_kart.kart_item.tooltip.shift.4").method_10862(class_2583.field_24360.method_36139(5526612))));
        }


    }

    /**
     * Overwrites the single value that all stacks of this item read. Passing null makes the idle
     * controller stop again.
     */
    public void setTransformType(class_811 type) {
        this.transformType = type;
    }

    private PlayState idlePredicate(AnimationState<KartItem> event) {
        if (this.transformType != null) {
            // Sets the looping animation again on every predicate call, each time with a newly
            // built RawAnimation.
            event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.model.off"));
            return PlayState.CONTINUE;
        }
        // Returned while transformType is still null, so the item stays unanimated until the
        // setter runs.
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // The transition length 0 means the animation switches without blending.
        data.add(new AnimationController<>(this, "idleController", 0, this::idlePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    public class_1269 method_7884(class_1838 context) {
        // Passes the integer x, y and z of method_8037, the level, method_8036, the color and
        // method_20287 to KartSpawnProcedure.execute.
        KartSpawnProcedure.execute(context.method_8045(), context.method_8037().method_10263(), context.method_8037().method_10264(), context.method_8037().method_10260(), context.method_8036(), color, context.method_20287());

        // Returns field_5812 every time, and nothing from the procedure feeds into this result.
        return class_1269.field_5812;
    }
}
