package app.launcher;

import java.util.List;

/**
 * Posted after ItemListAdapter dropped a swiped row: when the list still holds the new items, the
 * rows from the removed position on are rebound, so they show their new positions.
 */
public final class ItemRemoveRunnable implements Runnable {
    public final ItemListAdapter adapter;
    public final List newList;
    public final List oldList;
    public final int position;

    public ItemRemoveRunnable(ItemListAdapter adapter, List newList, List oldList, int position) {
        this.adapter = adapter;
        this.newList = newList;
        this.oldList = oldList;
        this.position = position;
    }

    @Override
    public final void run() {
        // a later replacement of the list makes this removal's follow-up moot
        if (this.adapter.getItems() != this.newList) {
            return;
        }
        int count = this.newList.size() - this.position;
        if (count > 0) {
            this.adapter.notifyRangeChanged(this.position, count);
        }
    }
}
