package app.launcher;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends one of the extra layers FirstStartDialog adds for its slide-out exit (kind 0: the legal
 * background, kind 1: the goodbye view): once it has slid off screen, it is taken out of the container.
 */
public final class ViewSlideOutListener implements Animation.AnimationListener {
    public final FirstStartDialog dialog;
    public final int kind;
    public final View view;

    public ViewSlideOutListener(FirstStartDialog dialog, int kind, View view) {
        this.dialog = dialog;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Its slide is over: cleared first, so that the container drops it rather than keeping it to draw.
        view.clearAnimation();
        dialog.container.removeView(view);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
