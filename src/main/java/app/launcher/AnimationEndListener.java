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
public final class AnimationEndListener implements Animation.AnimationListener, android.animation.Animator.AnimatorListener {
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

    /** Kind 3 (UsageCounterLambda's counter dialog): the dialog, its counter, the usage counted up to, the survey component. */
    public SimpleDialogSheet dialog;
    public android.widget.TextView counter;
    public long usageTime;
    public AppComponent owner;

    public AnimationEndListener(SimpleDialogSheet dialog, android.widget.TextView counter, long usageTime, AppComponent owner) {
        this(null, 3, null);
        this.dialog = dialog;
        this.counter = counter;
        this.usageTime = usageTime;
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(android.animation.Animator animation) {
    }

    /** The count-up is over: the counter shows the whole usage, unless the dialog has been closed meanwhile. */
    @Override
    public void onAnimationEnd(android.animation.Animator animation) {
        if (kind == 3 && dialog.contentView != null) {
            AnimationUpdateListener.setUsageText(counter, usageTime);
        }
    }

    @Override
    public void onAnimationCancel(android.animation.Animator animation) {
    }

    @Override
    public void onAnimationRepeat(android.animation.Animator animation) {
    }
}
