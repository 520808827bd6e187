/*
 * Defines the hooks that a drag-and-swipe helper calls on RecyclerView items, and leaves their
 * bodies to subclasses. The class also computes how far to auto-scroll while an item is dragged
 * past the list's edge. A separate static helper deletes a SQLite database file given its path.
 */
package app.launcher;

import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import java.io.File;

public abstract class ItemTouchCallback {
    /**
     * Both interpolators are static, so every instance shares them. One shapes the scroll by drag
     * duration and the other by how far the item is past the edge.
     */
    public static final EaseInterpolator timeInterpolator = new EaseInterpolator(1);
    public static final EaseInterpolator distanceInterpolator = new EaseInterpolator(2);
    /**
     * A value of -1 means "not yet known". In that case the limit is read from the dimension
     * resource on the first call to computeScrollAmount and cached here.
     */
    public int maxDragScroll;

    public ItemTouchCallback(int i) {
        this.maxDragScroll = i;
    }

    public ItemTouchCallback() {
        this.maxDragScroll = -1;
    }

    public abstract void clearResources();
    public abstract void clearView(RecyclerView.ViewHolder p1);
    public abstract void onChildDetached(RecyclerView.ViewHolder p1);
    public abstract void onChildDraw(RecyclerView p1, RecyclerView.ViewHolder p2, float p3, float p4, int p5, boolean p6);
    public abstract void onItemReleased(RecyclerView.ViewHolder p1);
    public abstract void onMoved(RecyclerView.ViewHolder p1, int p2, int p3);
    public abstract void onSelected(RecyclerView.ViewHolder p1);
    public abstract void onSwiped(RecyclerView.ViewHolder p1, int p2, int p3);
    public abstract int getMovementFlags(RecyclerView p1, RecyclerView.ViewHolder p2);
    public abstract LabeledFlag getSwipeDirection(RecyclerView.ViewHolder p1);

    public static void deleteDatabaseFile(String databasePath) {
        // The ":memory:" name refers to an in-memory database with no file behind it, so there is
        // nothing to delete.
        if (StringUtils.equals(databasePath, ":memory:", true)) {
            return;
        }

        int i = 0;
        int i3 = databasePath.length() - 1;
        boolean z = false;

        // Trim whitespace from both ends of the path
        while (i <= i3) {
            boolean z2 = CoroutineUtils.compare(databasePath.charAt(!z ? i : i3), 32) <= 0;
            if (!z) {
                if (!z2) {
                    z = true;
                } else {
                    i++;
                }
            } else if (!z2) {
                break;
            } else {
                i3--;
            }
        }
        // The trimmed string only decides whether the path is blank. The untrimmed path is the one
        // that gets deleted, and any exception from the deletion is swallowed.
        String str = databasePath.subSequence(i, i3 + 1).toString();
        if (str.length() == 0) {
            return;
        }
        try {
            File databaseFile = new File(databasePath);
            SQLiteDatabase.deleteDatabase(databaseFile);
        } catch (Exception exception) {
        }
    }

    /**
     * Here i is the view size, i2 is the signed distance past the boundary, and j is how long the
     * drag has lasted in milliseconds.
     */
    public int computeScrollAmount(RecyclerView recyclerView, int i, int i2, long j) {
        if (this.maxDragScroll == -1) {
            this.maxDragScroll = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }

        int absUnitsPerSecond = this.maxDragScroll;
        int abs = Math.abs(i2);

        int signum = (int) Math.signum(i2);
        float viewSize = Math.min(1.0f, (abs * 1.0f) / i);
        int outOfBoundary = (int) (distanceInterpolator.getInterpolation(viewSize) * (signum * absUnitsPerSecond));

        // The time factor rises linearly until 2000 ms and is then capped at 1. For example, with
        // i=100, i2=50 and j=1000, both interpolator inputs are 0.5, and the output is scaled by
        // +maxDragScroll.
        float time = j <= 2000 ? ((float) j) / 2000 : 1.0f;
        int amount = (int) (timeInterpolator.getInterpolation(time) * (float) outOfBoundary);

        // When rounding gives 0, the result becomes 1 if i2 is positive and -1 otherwise, so the
        // method never returns 0.
        return amount == 0 ? i2 > 0 ? 1 : -1 : amount;
    }
}
