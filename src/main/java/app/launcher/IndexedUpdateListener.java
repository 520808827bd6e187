/*
 * Applies each frame of a float animator to a ClearTextEndIconDelegate's end icon view, as a scale
 * or an alpha depending on kind.
 */
package app.launcher;

import android.animation.ValueAnimator;

/** R8's merged update listener for ClearTextEndIconDelegate's icon: kind 0 scales the end icon, kind 1 fades it. */
public final class IndexedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public IndexedUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) this.target;
        // The cast needs a float-valued animator. Kind 0 sets both axes: a value of 0.5 draws the
        // icon at half size.
        float value = (Float) animator.getAnimatedValue();
        if (this.kind == 0) {
            delegate.endIconView.setScaleX(value);
            delegate.endIconView.setScaleY(value);
        } else {
            delegate.endIconView.setAlpha(value);
        }
    }
}
