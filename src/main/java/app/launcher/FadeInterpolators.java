package app.launcher;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * The shared interpolators of the app's fades (Material motion curves): what fades in slows down
 * into place, what fades out speeds up as it leaves, {@code smooth} does both.
 */
public final class FadeInterpolators {
    public static final Interpolator fadeIn = new LinearOutSlowInInterpolator();
    public static final Interpolator fadeOut = new FastOutLinearInInterpolator();
    public static final Interpolator FADE_OUT = fadeOut;
    public static final Interpolator smooth = new FastOutSlowInInterpolator();
    public static final Interpolator decelerate = new DecelerateInterpolator();
    /** The curve a header fades in along (WallpaperPreviewTask's font header): {@code fadeIn}'s. */
    public static final Interpolator DEFAULT = fadeIn;

    private FadeInterpolators() {
    }
}
