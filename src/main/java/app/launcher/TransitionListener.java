package app.launcher;

import android.animation.Animator;

public final class TransitionListener implements Animator.AnimatorListener {
    public final int eventType;
    public final CancellableContinuation owner;

    public TransitionListener(CancellableContinuationImpl cancellableContinuation, int i) {
        this.eventType = i;
        this.owner = cancellableContinuation;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        switch (this.eventType) {
            case 3: {
                if (this.owner.isActive()) {
                    this.owner.resume(CoroutineSingletons2.SUSPENDED);
                    return;
                }
                break;
            }
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        final CoroutineSingletons2 coroutineSingletons2 = CoroutineSingletons2.SUSPENDED;
        switch (this.eventType) {
            case 0: {
                if (this.owner.isActive()) {
                    this.owner.resume(coroutineSingletons2);
                    return;
                }
                break;
            }
            case 1: {
                if (this.owner.isActive()) {
                    this.owner.resume(coroutineSingletons2);
                    return;
                }
                break;
            }
            case 2: {
                if (this.owner.isActive()) {
                    this.owner.resume(coroutineSingletons2);
                    return;
                }
                break;
            }
            case 3: {
                return;
            }
            default: {
                if (this.owner.isActive()) {
                    this.owner.resume(coroutineSingletons2);
                    return;
                }
                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
    }
}
