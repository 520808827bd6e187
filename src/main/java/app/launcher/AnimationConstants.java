/*
 * Holds one shared instance of each of five interpolator curves as static constants, so callers
 * reuse the same objects instead of creating new ones.
 */
package app.launcher;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class AnimationConstants {
	
	public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
	/**
	 * stateHolder holds a fast-out-slow-in curve, sharedState a fast-out-linear-in curve and
	 * backgroundState a linear-out-slow-in curve, whatever their names suggest.
	 */
	public static final FastOutSlowInInterpolator stateHolder = new FastOutSlowInInterpolator();
	public static final FastOutLinearInInterpolator sharedState = new FastOutLinearInInterpolator();
	public static final LinearOutSlowInInterpolator backgroundState = new LinearOutSlowInInterpolator();
	public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
	
}
