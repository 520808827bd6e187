package app.launcher;

import android.graphics.Rect;

/**
 * An item placed on screen, ordered by SpatialFocusComparator through its bounds.
 */
public interface SpatialItem {
    /**
     * Writes the item's bounds into the given Rect.
     */
    void getBounds(Rect outBounds);
}
