package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The home lists' drag handling that their layout managers route through. scrollBy applies its
 * own drag handling and runs the real scroll through resolver.resolveIndex; onSpanCountChanged
 * receives the int each layout manager's onScrollStateChanged is given.
 */
public interface DragDelegate {
    int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state, IndexResolver resolver);

    void onSpanCountChanged(int value);
}
