package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * R8's merged animator listener for ClearTextEndIconDelegate's icon: kind 0 (the show set) makes the end icon visible
 * when it starts, kind 1 (the fade-out) hides it when it ends.
 */
public final class IndexedAnimatorListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public IndexedAnimatorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (this.kind == 0) {
            ((ClearTextEndIconDelegate) this.target).inputLayout.setEndIconVisible(true);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.kind == 1) {
            ((ClearTextEndIconDelegate) this.target).inputLayout.setEndIconVisible(false);
        }
    }
}
