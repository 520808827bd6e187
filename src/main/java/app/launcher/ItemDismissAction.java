/*
 * One-argument callback that ends a slide-up removal animation for a single holder. transform
 * unboxes its Boolean argument, calls finish and returns Unit. With kind 0, finish clears the
 * holder from addAnimations; any other kind clears it from moveAnimations. Both paths optionally
 * reset the view and report the removal as finished.
 */
package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ItemDismissAction extends Lambda implements Function1 {
    public final int kind;
    public final SlideUpItemAnimator animator;
    public final RecyclerView.ViewHolder holder;

    public ItemDismissAction(SlideUpItemAnimator animator, RecyclerView.ViewHolder holder, int kind) {
        // Arity one matches the single Boolean argument that transform receives.
        super(1);
        this.kind = kind;
        this.animator = animator;
        this.holder = holder;
    }

    @Override
    public final Object transform(Object obj) {
        // Both branches behave the same; kind only matters inside finish. A null argument fails
        // when it is unboxed.
        switch (this.kind) {
            case 0:
                finish((Boolean) obj);
                return Unit.INSTANCE;
            default:
                finish((Boolean) obj);
                return Unit.INSTANCE;
        }
    }

    public final void finish(boolean reset) {
        switch (this.kind) {
            case 0:
                // With reset true, the view is restored before the removal is reported, so
                // listeners see it in its resting state.
                if (reset) {
                    View view = holder.itemView;
                    SlideUpItemAnimator.resetView(view);
                }
                // The holder leaves addAnimations before the isRunning check, so the last one to
                // finish dispatches the end of all animations.
                animator.dispatchRemoveFinished(holder);
                animator.addAnimations.remove(holder);
                if (!animator.isRunning()) {
                    animator.dispatchAnimationsFinished();
                }
                return;
            default:
                if (reset) {
                    View view = holder.itemView;
                    SlideUpItemAnimator.resetView(view);
                }
                // Mirrors kind 0 but removes the holder from moveAnimations, still ahead of the
                // isRunning check so that the last finisher dispatches the end of all animations.
                animator.dispatchRemoveFinished(holder);
                animator.moveAnimations.remove(holder);
                if (!animator.isRunning()) {
                    animator.dispatchAnimationsFinished();
                }
                return;
        }
    }
}
