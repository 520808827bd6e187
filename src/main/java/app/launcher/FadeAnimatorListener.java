/*
 * Animator update callback whose mode selects between fading the two objects held by a FadeHolder
 * and recording progress on an expand listener.
 */
package app.launcher;

import android.animation.ValueAnimator;

public final class FadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public FadeAnimatorListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The animated value is scaled to the 0–255 alpha range and truncated, so 0.5
                // gives 127. Both held objects get the same alpha, and the view is invalidated so
                // it redraws.
                int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                FadeHolder fadeHolder = (FadeHolder) obj;
                fadeHolder.first.setAlpha(alpha);
                fadeHolder.second.setAlpha(alpha);
                fadeHolder.view.invalidate();
                return;
            default:
                ((ExpandAnimationListener) obj).progress = valueAnimator.getAnimatedFraction();
                return;
        }
    }
}
