package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a launcher list adapter tells its touch handling: the item at a holder, whether it can be
 * selected or moved, and the long-click, swipe and drag events on its holders.
 */
public interface ItemCallbacks {
    LayoutItem getItemAt(RecyclerView.ViewHolder holder);

    boolean isSelectable(LayoutItem item);

    boolean canMove(int fromPosition, int toPosition);

    boolean isItemSelected(ItemClickData holder, int selectionMode);

    /** A list whose items open nothing on a long click ignores it. */
    default void onItemLongClick(ItemClickData holder) {}

    /** A list that holds nothing to free ignores it. */
    default void release() {}

    /** A list whose items can't be swiped ignores it. */
    default void onItemSwiped(ItemClickData holder) {}

    /** A list whose items can't be moved ignores it. */
    default void onDragEnd() {}
}
