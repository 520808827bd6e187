/*
 * Animates RecyclerView item additions and moves with springs. It overrides neither removal nor
 * change animation, so those use the inherited DefaultItemAnimator. animateAdd and animateMove
 * only set the view's starting offset and put the holder in a pending list. runPendingAnimations
 * then moves each holder to a running list and drives its springs back to rest. endAnimation and
 * endAnimations stop work at either stage, and isRunning stays true while any of the four lists
 * holds a holder.
 */
package app.launcher;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import dralalio.launcher.R;

import java.util.ArrayList;

/**
 * An ItemAnimator that only performs "add" and "move" animations.
 *
 * "Add" animations involve a fade-in and slide-up.
 */
public class SlideUpItemAnimator extends DefaultItemAnimator {

    /**
     * Starting downward offset for added items, read from a dimension resource; added views spring
     * up from here to zero.
     */
    public final float slideDistance;

    /**
     * Holders queued by animateAdd or animateMove wait in the pending lists until
     * runPendingAnimations moves them to the matching running lists.
     */
    public final ArrayList<ViewHolder> pendingAdditions;
    public final ArrayList<ViewHolder> addAnimations;
    public final ArrayList<ViewHolder> pendingMoves;
    public final ArrayList<ViewHolder> moveAnimations;

    public SlideUpItemAnimator(Context context) {
        slideDistance = DimenUtils.getDimension(context, R.dimen.recycler_view_slide_up_animation_distance);
        pendingAdditions = new ArrayList<>();
        addAnimations = new ArrayList<>();
        pendingMoves = new ArrayList<>();
        moveAnimations = new ArrayList<>();
    }

    /**
     * Puts a view back at full opacity with no offset, which is the rest state every spring here
     * targets.
     */
    public static void resetView(View v) {
        v.setAlpha(1);
        v.setTranslationX(0);
        v.setTranslationY(0);
    }

    @Override
    public final void endAnimations() {
        ListUtils.forEach(pendingAdditions, new ItemAction(this, 0));
        ListUtils.forEach(addAnimations, new ItemAction(this, 1));

        ListUtils.forEach(pendingMoves, new ItemAction(this, 2));
        ListUtils.forEach(moveAnimations, new ItemAction(this, 3));

        pendingAdditions.clear();
        addAnimations.clear();
        pendingMoves.clear();
        moveAnimations.clear();

        super.endAnimations();
    }

    @Override
    public final void endAnimation(ViewHolder viewHolder) {
        // A pending holder has no springs yet, so it is just reset and reported finished. A
        // running holder has its springs cancelled instead.
        if (pendingAdditions.contains(viewHolder)) {
            resetView(viewHolder.itemView);
            dispatchAnimationFinished(viewHolder);
            pendingAdditions.remove(viewHolder);
        }
        if (addAnimations.contains(viewHolder)) {
            cancelAddAnimation(viewHolder, true);
        }
        if (pendingMoves.contains(viewHolder)) {
            resetView(viewHolder.itemView);
            dispatchAnimationFinished(viewHolder);
            pendingMoves.remove(viewHolder);
        }
        if (moveAnimations.contains(viewHolder)) {
            cancelMoveAnimation(viewHolder, true);
        }

        super.endAnimation(viewHolder);
    }

    public final void cancelAddAnimation(ViewHolder viewHolder, boolean removeFromList) {
        SpringUtils.getSpring(viewHolder.itemView, SpringAnimator.ALPHA).cancel();
        SpringUtils.getSpring(viewHolder.itemView, SpringAnimator.TRANSLATION_Y).cancel();
        SpringUtils.getSpring(viewHolder.itemView, SpringAnimator.TRANSLATION_X).cancel();
        // A caller that clears the list itself can pass false to leave it untouched.
        if (removeFromList) {
            addAnimations.remove(viewHolder);
        }
    }

    public final void cancelMoveAnimation(ViewHolder viewHolder, boolean removeFromList) {
        SpringUtils.getSpring(viewHolder.itemView, SpringAnimator.TRANSLATION_Y).cancel();
        SpringUtils.getSpring(viewHolder.itemView, SpringAnimator.TRANSLATION_X).cancel();
        if (removeFromList) {
            moveAnimations.remove(viewHolder);
        }
    }

    @Override
    public final boolean isRunning() {
        return !pendingAdditions.isEmpty() ||
                !addAnimations.isEmpty() ||
                !pendingMoves.isEmpty() ||
                !moveAnimations.isEmpty() ||
                super.isRunning();
    }

    @Override
    public final void runPendingAnimations() {
        super.runPendingAnimations();
        if (!pendingAdditions.isEmpty()) {
            // Walking from the end lets remove(i) take each holder without shifting the indices
            // still to visit.
            for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
                ViewHolder holder = pendingAdditions.remove(i);
                final SpringAnimator alpha = SpringUtils.getSpring(holder.itemView, SpringAnimator.ALPHA);
                final SpringAnimator translationY = SpringUtils.getSpring(holder.itemView, SpringAnimator.TRANSLATION_Y);
                final SpringAnimator translationX = SpringUtils.getSpring(holder.itemView, SpringAnimator.TRANSLATION_X);
                // The group ties these three springs to an ItemAnimationAction for this holder.
                // The final positions set below are the rest values: full opacity and no offset.
                new CallbackGroup(new ItemAnimationAction(this, holder, 0), alpha, translationY, translationX);
                alpha.setFinalPosition(1);
                translationY.setFinalPosition(0);
                translationX.setFinalPosition(0);
                addAnimations.add(holder);
            }
        }
        if (!pendingMoves.isEmpty()) {
            for (int i = pendingMoves.size() - 1; i >= 0; i--) {
                ViewHolder holder = pendingMoves.remove(i);
                final SpringAnimator translationY = SpringUtils.getSpring(holder.itemView, SpringAnimator.TRANSLATION_Y);
                final SpringAnimator translationX = SpringUtils.getSpring(holder.itemView, SpringAnimator.TRANSLATION_X);
                new CallbackGroup(new ItemAnimationAction(this, holder, 1), translationY, translationX);
                translationY.setFinalPosition(0);
                translationX.setFinalPosition(0);
                moveAnimations.add(holder);
            }
        }
    }

    @Override
    public final boolean animateAdd(ViewHolder holder) {
        View v = holder.itemView;
        // Starting transparent and shifted down by slideDistance gives the fade-in and slide-up
        // once the springs run.
        v.setAlpha(0);
        v.setTranslationY(slideDistance);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public final boolean animateMove(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        if (holder == null) return false;
        final View view = holder.itemView;
        // Adding the current translation measures from where the view really sits mid-animation.
        // It is read before endAnimation, which can reset the translation to zero.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        // For example, fromY 100 with translation 0 and toY 160 gives deltaY 60. The view is set
        // to translationY -60, so it appears at its old spot, then springs back to 0 at its new
        // spot.
        final int deltaX = toX - fromX;
        final int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            // With nothing to move, the holder is reported finished at once, and false tells
            // RecyclerView that no pending run is needed.
            dispatchAnimationFinished(holder);
            return false;
        }
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        pendingMoves.add(holder);
        return true;
    }
}
