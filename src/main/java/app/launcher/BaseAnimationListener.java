/*
 * Animation listener base that ignores repeats and locks that callback against overriding.
 */
package app.launcher;

import android.view.animation.Animation;

public abstract class BaseAnimationListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationRepeat(Animation animation) {}
}
