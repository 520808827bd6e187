/*
 * Item animator that shortens add animations to 120 ms and runs no change animation for some
 * holders that are rebound in place.
 */
package app.launcher;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public final class CustomItemAnimator extends DefaultItemAnimator {

    public static final AnimatorCompanion Companion = new AnimatorCompanion();

    public CustomItemAnimator(Context context) {
        super();
        setAddDuration(120L);
    }

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {

        // When a change reuses the same ChangeViewHolder or ReuseViewHolder, the animation is
        // reported finished at once and false returned, so nothing is animated.
        if (newHolder == oldHolder) {
            if (oldHolder instanceof ChangeViewHolder ||
                    oldHolder instanceof ReuseViewHolder) {
                dispatchAnimationFinished(oldHolder);
                return false;
            }
        }

        return super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop);
    }

    @Override
    public final boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder item) {
        // Every holder is cast to ItemClickData; an expanded one is always reused in place.
        return ((ItemClickData) item).isExpanded() || super.canReuseUpdatedViewHolder(item);
    }

}
