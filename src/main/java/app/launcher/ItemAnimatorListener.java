/*
 * Listens to one item's ViewPropertyAnimator for LauncherItemAnimator and reports completion back
 * to it. The two constructors differ only in parameter order and set mode 0 or mode 1. On end, the
 * listener detaches itself, signals the owner that this holder has finished, and drops the holder
 * from the owner's pending removeAnimations or addAnimations set. It then asks the owner to check
 * whether all of its work is done.
 */
package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final LauncherItemAnimator owner;
    public final RecyclerView.ViewHolder holder;
    public final View itemView;
    public final ViewPropertyAnimator animator;

    /**
     * Animator before view: mode 0, used for entries in removeAnimations.
     */
    public ItemAnimatorListener(LauncherItemAnimator owner, RecyclerView.ViewHolder holder, ViewPropertyAnimator animator, View itemView) {
        super();
        this.mode = 0;
        this.owner = owner;
        this.holder = holder;
        this.animator = animator;
        this.itemView = itemView;
    }

    /**
     * View before animator: mode 1, used for entries in addAnimations.
     */
    public ItemAnimatorListener(LauncherItemAnimator owner, RecyclerView.ViewHolder holder, View itemView, ViewPropertyAnimator animator) {
        super();
        this.mode = 1;
        this.owner = owner;
        this.holder = holder;
        this.itemView = itemView;
        this.animator = animator;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        int v = this.mode;
        if (v != 1) {
            super.onAnimationCancel(animation);
        } else {
            // A cancelled mode-1 animation restores full opacity so the item is not left partly
            // faded; mode 0 keeps the adapter's empty behaviour.
            this.itemView.setAlpha(1);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int v = this.mode;
        RecyclerView.ViewHolder viewHolder = this.holder;
        LauncherItemAnimator dispatcher = this.owner;
        ViewPropertyAnimator itemVpa = this.animator;
        switch (v) {
            case 0: {
                // Clearing the listener first stops this instance from firing again if the same
                // view's animator is reused for a later animation.
                itemVpa.setListener(null);
                // Alpha is reset to 1 because the view may be recycled and shown again.
                this.itemView.setAlpha(1);
                dispatcher.dispatchAnimationFinished(viewHolder);
                // The holder must leave the pending set before dispatchFinishedWhenDone runs, or
                // that check would still count it as running.
                dispatcher.removeAnimations.remove(viewHolder);
                dispatcher.dispatchFinishedWhenDone();
                return;
            }
            default: {
                itemVpa.setListener(null);
                dispatcher.dispatchAnimationFinished(viewHolder);
                dispatcher.addAnimations.remove(viewHolder);
                dispatcher.dispatchFinishedWhenDone();
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        int v = this.mode;
        LauncherItemAnimator animatorProvider = this.owner;
        switch (v) {
            case 0: {
                animatorProvider.getClass();
                return;
            }
            default: {
                animatorProvider.getClass();
                return;
            }
        }
    }
}
