// Stand-in for GeckoLib's AnimationState: what a controller's predicate is given each render.
package software.bernie.geckolib.animation;

public class AnimationState<T> {
    private AnimationController<?> controller;

    public AnimationController<?> getController() {
        return controller;
    }

    AnimationState<T> withController(AnimationController<?> value) {
        controller = value;
        return this;
    }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
