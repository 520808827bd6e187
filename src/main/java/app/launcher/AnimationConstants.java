package app.launcher;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Holds shared singleton instances so callers reuse one object each instead of allocating per
 * animation.
 */
public abstract class AnimationConstants {
	
	public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
	public static final StateHolder stateHolder = new StateHolder();
	public static final SharedState sharedState = new SharedState();
	public static final BackgroundState backgroundState = new BackgroundState();
	public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
	
}
