/*
 * Passes each animation frame's progress to an alpha setter, choosing the target by a kind code.
 * Kind 0 treats the target as a ScrollbarHandle and uses the animated fraction. Any other kind
 * treats it as an EndIconBehavior and uses the animator's Float value on its end icon view.
 */
package app.launcher;

import android.animation.ValueAnimator;

import dralalio.launcher.scrollbar.ScrollbarHandle;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                int i = ScrollbarHandle.fadeState;
                ((ScrollbarHandle) this.target).setAlpha(valueAnimator.getAnimatedFraction());
                return;
            default:
                EndIconBehavior endIconHandler = (EndIconBehavior) this.target;
                endIconHandler.getClass();
                // The cast requires an animator built with float values; an int-valued animator
                // would throw ClassCastException here.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                endIconHandler.endIconView.setAlpha(floatValue);
                return;
        }
    }

    public AlphaUpdateListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
