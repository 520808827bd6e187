/*
 * Animator listener that resumes a cancellable coroutine with Unit when an animation stops, so a
 * suspended caller can wait on it. The eventType fixed at construction picks the trigger: type 3
 * resumes only on cancel and every other type only on end. Because the platform calls
 * onAnimationEnd after a cancel too, types other than 3 resume on either outcome.
 */
package app.launcher;

import android.animation.Animator;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class TransitionListener implements Animator.AnimatorListener {
    public final int eventType;
    public final CancellableContinuation owner;

    public TransitionListener(CancellableContinuation cancellableContinuation, int i) {
        this.eventType = i;
        this.owner = cancellableContinuation;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        switch (this.eventType) {
            case 3: {
                // The isActive check skips a continuation that is already resumed or cancelled,
                // since resuming twice throws.
                if (this.owner.isActive()) {
                    this.owner.resumeWith(Unit.INSTANCE);
                    return;
                }
                break;
            }
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        final Unit coroutineSingletons2 = Unit.INSTANCE;
        // Cases 0, 1, 2 and default act the same; for example, eventType 7 reaches default and
        // resumes on end.
        switch (this.eventType) {
            case 0: {
                if (this.owner.isActive()) {
                    this.owner.resumeWith(coroutineSingletons2);
                    return;
                }
                break;
            }
            case 1: {
                if (this.owner.isActive()) {
                    this.owner.resumeWith(coroutineSingletons2);
                    return;
                }
                break;
            }
            case 2: {
                if (this.owner.isActive()) {
                    this.owner.resumeWith(coroutineSingletons2);
                    return;
                }
                break;
            }
            case 3: {
                // Type 3 returns here without resuming, so only a cancel completes its
                // continuation.
                return;
            }
            default: {
                if (this.owner.isActive()) {
                    this.owner.resumeWith(coroutineSingletons2);
                    return;
                }
                break;
            }
        }
    }

    /**
     * Repeat and start callbacks do nothing for any eventType.
     */
    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
    }
}
