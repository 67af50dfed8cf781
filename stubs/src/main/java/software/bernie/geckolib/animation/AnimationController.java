// Stand-in for GeckoLib's AnimationController: a named controller whose predicate picks the
// animation each time it is processed; STOP clears it.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation currentAnimation;

    /**
     * The animatable and transitionTicks arguments are ignored, so a new animation starts at once,
     * whereas GeckoLib uses transitionTicks to blend into it.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(RawAnimation animation) {
        currentAnimation = animation;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    void stop() {
        currentAnimation = null;
    }

    @SuppressWarnings("unchecked")
    public void process(AnimationState<?> state) {
        if (handler.handle((AnimationState<T>) state.withController(this)) == PlayState.STOP) {
            stop();
        }
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
