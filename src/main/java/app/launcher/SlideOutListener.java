package app.launcher;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends one layer of FirstStartDialog's slide-out exit: once kind 0 (the dialog's root) or kind 1
 * (its background) has slid off screen, that view is taken out of the container.
 */
public final class SlideOutListener implements Animation.AnimationListener {
    public final int kind;
    public final FirstStartDialog dialog;

    public SlideOutListener(int kind, FirstStartDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View view = kind == 0 ? dialog.rootView : dialog.backgroundView;
        // Its slide is over: cleared first, so that the container drops it rather than keeping it to draw.
        view.clearAnimation();
        dialog.container.removeView(view);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
