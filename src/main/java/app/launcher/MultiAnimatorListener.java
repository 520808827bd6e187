/*
 * Animator listener whose behaviour is chosen by kind, with target cast to a different type for
 * each kind. Cancel, end and start each switch on kind, and kinds with no branch in a callback
 * fall back to the adapter's empty handling. The caller must pair each kind with a target of the
 * matching type, or the cast fails at runtime.
 */
package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.util.ArrayList;

public final class MultiAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public MultiAnimatorListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kind 0 clears the overlay layout's top animator and fling flag on cancel as on end,
            // so a cancelled animation is not left marked as running.
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
                actionBarOverlayLayout.mAnimatingForFling = false;
                return;
            // Kind 4 treats cancel like end, so the listener is told the animation finished either
            // way.
            case 4:
                ((CancelListener) obj).onAnimationFinished();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        int i2 = 0;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
                actionBarOverlayLayout.mAnimatingForFling = false;
                return;
            // Kind 1 detaches itself after the handler runs, so a reused animator does not call
            // the handler again on a later run.
            case 1:
                ((AnimationEndHandler) obj).handleAnimationEnd();
                animator.removeListener(this);
                return;
            case 2:
                CallbackDrawable drawable = (CallbackDrawable) obj;
                // Iterates a copy, so a callback that adds or removes callbacks during
                // notification does not disturb the loop.
                ArrayList arrayList = new ArrayList(drawable.animationCallbacks);
                int size = arrayList.size();
                while (i2 < size) {
                    Object obj2 = arrayList.get(i2);
                    ((DrawableAnimationCallback) obj2).onAnimationEnd(drawable);
                    i2++;
                }
                return;
            // Kind 3 clears the flag that onAnimationStart sets and invalidates the view so it
            // redraws in its settled state.
            case 3:
                AnimatedViewState viewState = (AnimatedViewState) obj;
                viewState.animating = false;
                viewState.view.invalidate();
                return;
            case 4:
                ((CancelListener) obj).onAnimationFinished();
                return;
            // Kinds 5 and 11 drop the behaviour's stored animator once it ends.
            case 5:
                ((HideBottomViewOnScrollBehavior) obj).currentAnimator = null;
                return;
            case 7:
                Checks.checkNotNull(obj);
                throw null;
            case 8:
                AnimatorHolder animatorHolder = (AnimatorHolder) obj;
                // Clears the reference only if it still points at this animator; a newer animator
                // stored in the meantime is left in place.
                if ((ValueAnimator) animatorHolder.runningAnimator == animator) {
                    animatorHolder.runningAnimator = null;
                    return;
                }
                return;
            case 9:
                // Kind 9 passes each item of the group, in list order, to the consumer obtained
                // for that group.
                super.onAnimationEnd(animator);
                ItemGroup itemGroup = (ItemGroup) obj;
                ItemConsumer consumer = SequenceBuilder.consumerFor(itemGroup);
                for (GroupItem item : (ArrayList<GroupItem>) itemGroup.items) {
                    consumer.accept(item);
                }
                return;
            case 10:
                // Kind 10 resets the animation and starts the same animator again, so it runs anew
                // each time it ends.
                RepeatingAnimation repeatingAnimation = (RepeatingAnimation) obj;
                repeatingAnimation.reset();
                repeatingAnimation.animator.start();
                return;
            case 11:
                ((ExpandableTransformationBehavior) obj).currentAnimation = null;
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        int i = this.kind;
        int i2 = 0;
        Object obj = this.target;
        switch (i) {
            case 2:
                // Also iterates a copy of the callbacks; advancing the index before the call does
                // not change the order.
                CallbackDrawable drawable = (CallbackDrawable) obj;
                ArrayList arrayList = new ArrayList(drawable.animationCallbacks);
                int size = arrayList.size();
                while (i2 < size) {
                    Object obj2 = arrayList.get(i2);
                    i2++;
                    ((DrawableAnimationCallback) obj2).onAnimationStart(drawable);
                }
                return;
            case 3:
                ((AnimatedViewState) obj).animating = true;
                return;
            case 6:
                Checks.checkNotNull(obj);
                throw null;
            case 7:
                Checks.checkNotNull(obj);
                throw null;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
