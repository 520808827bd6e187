package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Run by SlideUpItemAnimator's CallbackGroup once every spring of one holder has ended: kind 0 for
 * an add, 1 for a move. A cancelled animation (the canceller already took the holder off its list)
 * leaves the view at rest; either way the holder is reported finished.
 */
public final class ItemAnimationAction implements ResultCallback {
    public final SlideUpItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public ItemAnimationAction(SlideUpItemAnimator animator, RecyclerView.ViewHolder holder, int kind) {
        this.animator = animator;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void accept(Object cancelled) {
        if (((Boolean) cancelled).booleanValue()) {
            SlideUpItemAnimator.resetView(holder.itemView);
        } else if (kind == 0) {
            animator.addAnimations.remove(holder);
        } else {
            animator.moveAnimations.remove(holder);
        }
        animator.dispatchAnimationFinished(holder);
    }
}
