package app.launcher;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final Object source;

    // Kind 0 redraws the host view's parent; any other kind animates a gradient radius.
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            case 0:
                ((View) ((AdapterOwner) ((AdapterHolder) this.target).adapter).hostView.getParent()).invalidate();
                return;
            default:
                ((GradientDrawable) this.target).setGradientRadius((Float) ((ValueAnimator) this.source).getAnimatedValue());
                return;
        }
    }

    public AnimationUpdateListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.source = obj2;
    }
}
