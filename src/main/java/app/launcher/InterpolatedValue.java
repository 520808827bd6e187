/*
 * Abstract holder of an animation's raw progress fraction, its duration and an optional
 * interpolator; callers set the raw fraction, then read it back shaped by the interpolator.
 */
package app.launcher;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public abstract class InterpolatedValue {

    public final Interpolator interpolator;
    public final long duration;
    public float fraction;

    public InterpolatedValue(DecelerateInterpolator interpolator, long duration) {
        this.interpolator = interpolator;
        this.duration = duration;
    }

    /**
     * With a null interpolator the raw fraction is returned unchanged.
     */
    public float getInterpolatedFraction() {
        return (interpolator != null) ? interpolator.getInterpolation(fraction) : fraction;
    }

    public void setFraction(float value) {
        this.fraction = value;
    }

    public long getDuration() {
        return duration;
    }
}
