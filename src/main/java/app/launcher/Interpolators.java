package app.launcher;

import android.view.animation.Interpolator;

/**
 * The interpolators of the app's moves and scales, on the Material curves of FadeInterpolators:
 * what settles or appears eases in and out ({@code INTERPOLATOR}, {@code DEFAULT}), what shows
 * slows down into place, what hides or closes speeds up as it leaves.
 */
public final class Interpolators {
    public static final Interpolator INTERPOLATOR = FadeInterpolators.smooth;
    public static final Interpolator DEFAULT = FadeInterpolators.smooth;
    public static final Interpolator showInterpolator = FadeInterpolators.fadeIn;
    public static final Interpolator hideInterpolator = FadeInterpolators.fadeOut;
    public static final Interpolator close = FadeInterpolators.fadeOut;

    private Interpolators() {
    }
}
