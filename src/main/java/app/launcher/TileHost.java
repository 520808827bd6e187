package app.launcher;

import android.view.View;

/**
 * The adapter that a tile's view holder belongs to: it wires a clickable holder's clicks and long
 * clicks to itself.
 */
public interface TileHost {
    void bindClick(ItemClickData holder, View view);

    void bindLongClick(ItemClickData holder, View view);

    /** Wires a holder's secondary button area (its touch bounds) to the host's clicks (WidgetButtonHolder). */
    default void registerTouchBounds(ItemClickData holder, View bounds) {
        bindClick(holder, bounds);
    }
}
