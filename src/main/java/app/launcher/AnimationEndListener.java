package app.launcher;

import android.view.ViewGroup;
import android.view.animation.Animation;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A layout animation's listener on a view (kind 2: PurchaseProContent's rows falling in): resumes the waiting
 * coroutine once the animation ends.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final ViewGroup view;
    public final int kind;
    public final Continuation continuation;

    public AnimationEndListener(ViewGroup view, int kind, Continuation continuation) {
        this.view = view;
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind == 2) {
            // The animation is over; the view drops its listener so it is resumed once.
            view.setLayoutAnimationListener(null);
            continuation.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
