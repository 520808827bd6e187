package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

/**
 * R8's merged animator listener (MultiAnimatorListener's kinds 4 and 8): kind 4, as WallpaperPreviewTask builds it,
 * runs its action (a Function0) once the animation ends or is cancelled; kind 8 is NotificationDump's state-list
 * animator's: an animator that ends clears the holder's running one (tertiary) if it is still that one.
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
        if (this.kind == 8) {
            NotificationDump holder = (NotificationDump) this.target;
            if (holder.tertiary == animator) {
                holder.tertiary = null;
            }
            return;
        }
        super.onAnimationEnd(animator);
    }
}
