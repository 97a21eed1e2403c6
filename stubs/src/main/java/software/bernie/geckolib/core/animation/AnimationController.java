// Stand-in for GeckoLib 4 (host): a controller: each frame (a client tick) its handler picks the animation to play; a new one starts
// at once, the same one goes on. A play-once animation finishes after its animation_length; a loop never does.
package software.bernie.geckolib.core.animation;

import com.google.gson.JsonObject;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	private final T animatable;
	private final AnimationStateHandler<T> handler;
	private RawAnimation current;
	private int startTick = -1;
	private boolean finished;

	public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
		this.animatable = animatable;
		this.handler = handler;
	}

	public void setAnimation(RawAnimation animation) {
		if (animation.equals(current))
			return;
		current = animation;
		startTick = -1;
		finished = false;
	}

	public boolean hasAnimationFinished() {
		return current != null && finished;
	}

	/** Runs the handler in the frame of the given client tick, the animations being those of the model's animation file; returns what
	 * it plays, or null when it stops or has finished. */
	public RawAnimation process(AnimationState<T> state, JsonObject animations, int tick) {
		if (handler.handle(state) != PlayState.CONTINUE || current == null || finished)
			return null;
		RawAnimation.Stage stage = current.getAnimationStages().get(0);
		JsonObject animation = animations.getAsJsonObject(stage.animationName());
		if (animation == null)
			throw new IllegalStateException("Unable to find animation: " + stage.animationName() + " for " + animatable.getClass().getSimpleName());
		if (startTick < 0)
			startTick = tick;
		if (!stage.loop() && tick - startTick + 1 >= animation.get("animation_length").getAsDouble() * 20)
			finished = true;
		return current;
	}
}
