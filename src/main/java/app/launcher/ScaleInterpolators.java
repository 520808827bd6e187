package app.launcher;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

/** The curves of a view's scale (the alphabet onboarding's handles): it grows slowing into place, shrinks speeding up. */
public final class ScaleInterpolators {
    public static final Interpolator decelerate = FadeInterpolators.decelerate;
    public static final Interpolator accelerate = new AccelerateInterpolator();

    private ScaleInterpolators() {
    }
}
