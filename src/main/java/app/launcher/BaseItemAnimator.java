/*
 * Base for RecyclerView item animators. Subclasses supply the change, remove, run and end steps,
 * and this class holds the four durations and a list of pending holders. cancelAnimation resets a
 * holder's animation fields and then hands its view back through the owner's RecyclerView, the
 * child tracker's hidden bucket and the recycler.
 */
package app.launcher;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.FODiRBvdVx2qqJ;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.WLSCUkqlijRpkhL0bsB9QkNwM;
import androidx.recyclerview.widget.h6b39Qy1hr1ag3U5Cw;

import java.util.ArrayList;

public abstract class BaseItemAnimator {
    public final long addDuration;
    public final long removeDuration;
    public final long moveDuration;
    public long changeDuration;
    /**
     * Stays null until assigned. While it is null, cancelAnimation returns without touching the
     * holder.
     */
    public h6b39Qy1hr1ag3U5Cw owner = null;
    public final ArrayList pendingHolders;

    public BaseItemAnimator() {
        this.pendingHolders = new ArrayList();
        // Add and remove get 120 and move and change get 250. Only changeDuration is non-final, so
        // it is the only one that can be changed later.
        this.addDuration = 120L;
        this.removeDuration = 120L;
        this.moveDuration = 250L;
        this.changeDuration = 250L;
    }

    public abstract boolean animateChange(FODiRBvdVx2qqJ oldHolder, FODiRBvdVx2qqJ newHolder, AnimationInfo preInfo, AnimationInfo postInfo);

    public abstract void animateRemove(FODiRBvdVx2qqJ holder);

    public final void cancelAnimation(FODiRBvdVx2qqJ animating) {
        View view;
        boolean removed;
        HiddenChildBucket bucket;
        h6b39Qy1hr1ag3U5Cw owner = this.owner;
        if (owner != null) {
            animating.PiwGYGPKK09H17(true);
            // l19u4sA9XJ is cleared only when u7F3PvD6r0sxTlt1X is already null, and the next line
            // then clears u7F3PvD6r0sxTlt1X in every case.
            if (animating.l19u4sA9XJ != null && animating.u7F3PvD6r0sxTlt1X == null) {
                animating.l19u4sA9XJ = null;
            }
            animating.u7F3PvD6r0sxTlt1X = null;
            // The view handling below runs only when bit 16 of FtsMxhDw4a is clear. With that bit
            // set, only the holder's fields are reset.
            if ((animating.FtsMxhDw4a & 16) == 0) {
                RecyclerView recyclerView = owner.n34rUNfD1yFOyiDeIGd8fx;
                recyclerView.hT30bsZFqthj();
                ChildViewTracker childTracker = recyclerView.KaL9npLzH0mgGTfG0VguBmaaOA;
                h6b39Qy1hr1ag3U5Cw callback = childTracker.callback;
                View itemView = animating.G3U2oEOL7GHG9MAq;
                ViewGroup viewGroup = callback.n34rUNfD1yFOyiDeIGd8fx;
                // There are three outcomes. If the view is a child and marked in the hidden
                // bucket, it is dropped from the bucket, unhidden, AKF0J6b1Yassbld0ERyymuiLu gets
                // its index, and it counts as removed. If it is a child but not marked, removed
                // stays false. If it is not a child, it is unhidden and counts as removed.
                int indexOfChild = viewGroup.indexOfChild(itemView);
                if (indexOfChild != -1) {
                    bucket = childTracker.hiddenBucket;
                    if (bucket.isSet(indexOfChild)) {
                        bucket.remove(indexOfChild);
                        childTracker.unhideView(itemView);
                        callback.AKF0J6b1Yassbld0ERyymuiLu(indexOfChild);
                        removed = true;
                        view = itemView;
                    } else {
                        view = itemView;
                        removed = false;
                    }
                } else {
                    view = itemView;
                    childTracker.unhideView(itemView);
                    removed = true;
                }
                // A removed view's holder is looked up from the view and passed to the recycler's
                // two methods in this order.
                if (removed) {
                    FODiRBvdVx2qqJ childViewHolderInt = RecyclerView.X3rECvIGhnHBVCBP9ktblh3(view);
                    WLSCUkqlijRpkhL0bsB9QkNwM recycler = recyclerView.vsR42pFM4hcyhyMQXw6Cbo;
                    recycler.mfDX58L5w4DraKMLOBFt7a(childViewHolderInt);
                    recycler.AKF0J6b1Yassbld0ERyymuiLu(childViewHolderInt);
                }
                // Gets the negation of removed, so it is true when the view stayed in place.
                recyclerView.Mk7rn7TJ3smR1KjUMu5Z(!removed);
                // A view that was not removed is detached from the RecyclerView only when the
                // holder's G3U2oEOL7GHG9MAq() returns true.
                if (!removed && animating.G3U2oEOL7GHG9MAq()) {
                    recyclerView.removeDetachedView(view, false);
                    return;
                }
                return;
            }
            return;
        }
        return;
    }

    public static void dispatchCleanup(FODiRBvdVx2qqJ viewHolder) {
        // Masking with 14 keeps bits 2, 4 and 8. For example, FtsMxhDw4a 6 gives 6, whose bit 4 is
        // set, so xm13FgqOUb6g is skipped, while 2 gives 2 and the call goes ahead.
        int flags = viewHolder.FtsMxhDw4a & 14;
        // Holders for which FlnQ5T9aMXNhwOcQXvIHzSBDg2mp8() returns true are left untouched.
        if (viewHolder.FlnQ5T9aMXNhwOcQXvIHzSBDg2mp8()) {
            return;
        }
        if ((flags & 4) == 0) {
            viewHolder.xm13FgqOUb6g();
        }
    }

    public final void endPendingAnimations() {
        ArrayList holders = this.pendingHolders;
        // With no pending holders, the list is cleared and the method returns.
        if (holders.size() <= 0) {
            holders.clear();
        } else {
            AudioStreamMapper.ensureType(holders.get(0));
            throw null;
        }
    }

    public abstract void endAllAnimations();

    public abstract boolean isRunning();

    public abstract void runPendingAnimations();
}
