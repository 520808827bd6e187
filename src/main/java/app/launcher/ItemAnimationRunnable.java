/*
 * Runs one batch of pending list-item animations for a ListAnimator, with caseId choosing the
 * kind: 0 runs moves, 1 runs changes, and any other value runs adds. Before each item's
 * ViewPropertyAnimator starts, its holder is recorded in the animator's matching list of running
 * animations, and the animator gets a listener holding the holder and its view. After the loop the
 * batch list is emptied and removed from the animator's pending batches, so one run uses up the
 * batch.
 */
package app.launcher;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemAnimationRunnable implements Runnable {
    public final int caseId;
    public final ListAnimator animator;
    /**
     * Elements are LayoutSpec for moves, ChangeInfo for changes and ViewHolder for adds; the casts
     * assume the list matches caseId.
     */
    public final ArrayList items;

    public ItemAnimationRunnable(ListAnimator listAnimator, ArrayList arrayList, int i) {
        this.caseId = i;
        this.animator = listAnimator;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        int i = 0;
        int i2 = this.caseId;
        ListAnimator listAnimator = this.animator;
        ArrayList arrayList = this.items;
        switch (i2) {
            case 0:
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    LayoutSpec layoutSpec = (LayoutSpec) it.next();
                    RecyclerView.ViewHolder item = layoutSpec.owner;
                    listAnimator.getClass();
                    View view = item.itemView;
                    // Horizontal and vertical distances of the move, for example height 120 and
                    // flags 20 give 100; both are handed to MoveListener together with the view.
                    int i3 = layoutSpec.height - layoutSpec.flags;
                    int i4 = layoutSpec.depth - layoutSpec.width;
                    // Only an axis with a nonzero distance gets its translation animated back to
                    // zero.
                    if (i3 != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (i4 != 0) {
                        view.animate().translationY(0.0f);
                    }
                    ViewPropertyAnimator animate = view.animate();
                    listAnimator.moveAnimations.add(item);
                    animate.setDuration(listAnimator.moveDuration).setListener(new MoveListener(listAnimator, item, i3, view, i4, animate)).start();
                }
                arrayList.clear();
                listAnimator.pendingMoves.remove(arrayList);
                return;
            case 1:
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    ChangeInfo changeInfo = (ChangeInfo) it2.next();
                    listAnimator.getClass();
                    RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
                    View view2 = oldHolder != null ? oldHolder.itemView : null;
                    RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                    View view3 = newHolder != null ? newHolder.itemView : null;
                    ArrayList arrayList2 = listAnimator.changeAnimations;
                    if (view2 != null) {
                        // The outgoing view slides by the change's offset while fading to alpha i,
                        // which is 0; with fromX 40 and toX 100 it moves 60 pixels right.
                        ViewPropertyAnimator duration = view2.animate().setDuration(listAnimator.changeDuration);
                        RecyclerView.ViewHolder itemHolder = changeInfo.oldHolder;
                        arrayList2.add(itemHolder);
                        duration.translationX(changeInfo.toX - changeInfo.fromX);
                        duration.translationY(changeInfo.toY - changeInfo.fromY);
                        // ChangeListener gets 0 here for the old view and 1 below for the new one.
                        duration.alpha(i).setListener(new ChangeListener(listAnimator, changeInfo, duration, view2, i)).start();
                    }
                    // The incoming view animates to zero translation and full opacity over the
                    // same changeDuration.
                    if (view3 != null) {
                        ViewPropertyAnimator animate2 = view3.animate();
                        arrayList2.add(changeInfo.newHolder);
                        animate2.translationX(0.0f).translationY(0.0f).setDuration(listAnimator.changeDuration).alpha(1.0f).setListener(new ChangeListener(listAnimator, changeInfo, animate2, view3, 1)).start();
                    }
                }
                arrayList.clear();
                listAnimator.pendingChanges.remove(arrayList);
                return;
            default:
                Iterator it3 = arrayList.iterator();
                while (it3.hasNext()) {
                    RecyclerView.ViewHolder addVal = (RecyclerView.ViewHolder) it3.next();
                    listAnimator.getClass();
                    View viewInner = addVal.itemView;
                    ViewPropertyAnimator animate3 = viewInner.animate();
                    listAnimator.addAnimations.add(addVal);
                    // Each added item fades in to full opacity over addDuration.
                    animate3.alpha(1.0f).setDuration(listAnimator.addDuration).setListener(new ItemAnimatorListener(listAnimator, addVal, viewInner, animate3)).start();
                }
                arrayList.clear();
                listAnimator.pendingAdds.remove(arrayList);
                return;
        }
    }
}
