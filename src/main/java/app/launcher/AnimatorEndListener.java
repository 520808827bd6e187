package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

/**
 * R8's merged animator listener as WallpaperPreviewTask builds it: kind 4 runs its action (a Function0) once the
 * animation ends or is cancelled (MultiAnimatorListener's kind 4).
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        if (this.kind == 4) {
            ((Function0) this.target).invoke();
            return;
        }
        super.onAnimationCancel(animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.kind == 4) {
            ((Function0) this.target).invoke();
            return;
        }
        super.onAnimationEnd(animator);
    }
}
