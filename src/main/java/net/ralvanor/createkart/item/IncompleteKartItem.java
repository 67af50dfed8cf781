/*
 * Defines an animated, partly built kart item whose tooltip previews the next step of a deploying
 * sequence. At tooltip time it gets a level from Services.PLATFORM and resolves the
 * create:deploying id through class_7923.field_41188. It then scans recipes of that type for the
 * first one whose first ingredient matches the stack and shows that recipe's second ingredient.
 * Rendering goes through an IncompleteKartItemRenderer that is built on first request.
 */
package net.ralvanor.createkart.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_756;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import net.ralvanor.createkart.item.renderer.IncompleteKartItemRenderer;
import net.ralvanor.createkart.platform.Services;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class IncompleteKartItem  extends class_1792 implements GeoItem {

    private final AnimatableInstanceCache   cache     = GeckoLibUtil.createInstanceCache(this);
    /**
     * Set once in the constructor; in this file only getModelName reads it.
     */
    private final String modelName;

    public IncompleteKartItem(String modelName) {
        // Built the same way as in KartItem except for the method_7889 argument, which is 1 here
        // and 64 there.
        super(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8906));
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }

    private static final class_2960 DEPLOYING =
            class_2960.method_60655("create", "deploying");

    // Shows the item to deploy next, taken from the first deploying recipe that accepts this stack
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 flag) {
        class_1937 level = Services.PLATFORM.tooltipLevel(context);
        class_3956<?> deploying = class_7923.field_41188.method_10223(DEPLOYING);
        // If either lookup gives null, the tooltip gets no extra lines.
        if (level == null || deploying == null) return;

        for (class_8786<?> holder : recipesOfType(level, deploying)) {
            var recipe = holder.comp_1933();
            List<class_1856> ingredients = recipe.method_8117();
            // Skips recipes with fewer than two ingredients, because index 1 is read below.
            if (ingredients.size() < 2) continue;
            if (!ingredients.get(0).method_8093(stack)) continue;

            class_1799[] toDeploy = ingredients.get(1).method_8105();
            // Skips an ingredient that lists no stacks, so that toDeploy[0] never goes out of
            // bounds.
            if (toDeploy.length == 0) continue;

            // The deploy line is passed as an argument to the next line, and the ingredient's name
            // gets its own formatting inside it.
            tooltip.add(class_2561.method_43469("tooltip.create_kart.incomplete_kart.next",
                    class_2561.method_43469("tooltip.create_kart.incomplete_kart.deploy",
                                    toDeploy[0].method_7964().method_27661()
                                            .method_27692(class_124.field_1065))
                            ).method_27692(class_124.field_1080));

            // If this step's result is a KartItem, the tooltip adds a note that the kart is
            // finished after this deploy. If the result is another incomplete item, only the next
            // line appears.
            if (recipe.method_8110(level.method_30349()).method_7909() instanceof KartItem) tooltip.add(class_2561.method_43471("tooltip.create_kart.incomplete_kart.finished")
                    .method_27692(class_124.field_1080));
            // Stops at the first match, so the tooltip shows at most one step even when several
            // recipes accept the stack.
            return;
        }
    }

    //does unsafe generic cast, but should be fine at runtime (only used to get recipes)
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<class_8786<?>> recipesOfType(class_1937 level, class_3956<?> type) {
        // Returns the list in the order method_30027 gives it, and the tooltip loop's first match
        // depends on that order.
        return level.method_8433().method_30027((class_3956) type);
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private IncompleteKartItemRenderer renderer;

            @Override
            public class_756 getGeoItemRenderer() {
                // Builds the renderer on the first request and reuses it for every later call on
                // this provider.
                if (this.renderer == null)
                    this.renderer = new IncompleteKartItemRenderer();

                return this.renderer;
            }
        });
    }

    /**
     * Registers no controllers, so GeckoLib has no animation to drive for this item.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
