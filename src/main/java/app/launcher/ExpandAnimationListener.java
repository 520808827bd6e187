/*
 * Follows one 0-to-1 ValueAnimator on a RecyclerView item and tidies up when it ends. The
 * constructor builds the animator, attaches a FadeAnimatorListener for per-frame updates and
 * registers itself for the lifecycle callbacks. On end it makes the current holder recyclable
 * again. The host's callback then clears the target view at once, or the view is queued on the
 * host and cleared after a posted delay. A cancel only forces progress to 1.
 */
package app.launcher;

import android.animation.Animator;
import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ExpandAnimationListener implements Animator.AnimatorListener {
    public final SnapHelper host;
    public final RecyclerView.ViewHolder targetHolder;
    public final RecyclerView.ViewHolder currentHolder;
    public final int position;
    public final float startHeight;
    public final float endHeight;
    public final float startAlpha;
    public final float endAlpha;
    public final int delay;
    public final ValueAnimator animator;
    public float startOffset;
    /**
     * Set to 1 on cancel; the per-frame updates read it elsewhere.
     */
    public float progress;
    /**
     * True once the target view waits in the host's pending cleanup list.
     */
    public boolean pendingReveal;
    public float startScale;
    public boolean cancelled;
    public boolean started;

    public ExpandAnimationListener(SnapHelper host, RecyclerView.ViewHolder currentHolder,
                            int position, float startHeight, float endHeight,
                            float startAlpha, float endAlpha, int delay,
                            RecyclerView.ViewHolder targetHolder) {
        this.host = host;
        this.targetHolder = targetHolder;
        this.cancelled = false;
        this.started = false;
        this.position = position;
        this.currentHolder = currentHolder;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.delay = delay;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(
                new FadeAnimatorListener(1, this));
        animator.setTarget(this.currentHolder.itemView);
        animator.addListener(this);
        progress = 0f;
    }

    /**
     * Only the first call restores recyclability, so repeated calls never toggle the holder again.
     */
    public final void markStarted(final Animator value) {
        if (!started) {
            currentHolder.setIsRecyclable(true);
        }
        started = true;
    }

    @Override
    public final void onAnimationStart(final Animator value) {
    }

    @Override
    public final void onAnimationEnd(final Animator value) {
        markStarted(value);
        // A cancelled run keeps recyclability restored but skips all cleanup of the target view.
        if (cancelled) return;
        // A delay of zero or below clears at once. With delay 300 the view is queued and a
        // DeferredDispatch is posted to the RecyclerView.
        if (delay <= 0) {
            host.callback.clearView(targetHolder);
        } else {
            host.pendingCleanupViews.add(targetHolder.itemView);
            pendingReveal = true;
            if (delay > 0) {
                host.recyclerView.post(new DeferredDispatch(
                        host, this, delay, 5, 0));
            }
        }
        // The host's overridden child is released only when it is this target view.
        if (host.overriddenChild ==
                targetHolder.itemView) {
            host.clearOverriddenChild(targetHolder.itemView);
        }
    }

    @Override
    public final void onAnimationCancel(final Animator value) {
        progress = 1f;
    }

    @Override
    public final void onAnimationRepeat(final Animator value) {
    }
}
