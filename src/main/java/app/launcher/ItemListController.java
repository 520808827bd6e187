/*
 * Holds a feed of at most one selected package item and reports each change to a zone listener.
 * updateSelection turns a new selection into the smallest feed operation (remove, add or replace),
 * and dispatchChanges forwards the first entries of the change lists to the listener after the
 * feed has applied them.
 */
package app.launcher;

import app.EmptyLists;
import b.Feed;
import java.util.Collections;
import launcher.PackageInfoBase;
import java.util.List;

public final class ItemListController extends Feed {
    public final ZoneListener listener;

    public ItemListController(ItemUpdater itemUpdater, ZoneListener zoneListener, int i) {
        super(itemUpdater, i, 0, EmptyLists.empty, null);
        this.listener = zoneListener;
    }

    @Override
    public final void dispatchChanges(List list, List list2, List list3, List list4, boolean z, boolean z2) {
        // The superclass runs first, so the listener sees the feed after the change.
        super.dispatchChanges(list, list2, list3, list4, z, z2);
        PackageInfoBase firstOfList = (PackageInfoBase) CallSupport.first(list);
        PackageInfoBase firstOfList2 = (PackageInfoBase) CallSupport.first(list2);
        // Passes the first entry of each of the first two change lists, so a change to the single
        // selected item reaches the listener as one item per side.
        this.listener.onItemChanged(this, firstOfList, firstOfList2);
    }

    public final void updateSelection(PackageInfoBase newItem) {
        PackageInfoBase oldItem = (PackageInfoBase) CallSupport.first(items);
        // Setting the same item again does nothing, so no change event fires.
        if (CoroutineUtils.areEqual(oldItem, newItem)) {
            return;
        }
        if (oldItem != null && newItem == null) {
            removeItem(oldItem);
        } else if (oldItem == null && newItem != null) {
            addItem(newItem);
        } else {
            // Reached when both old and new are non-null and differ, replacing the only entry; for
            // example, selecting B while A is selected swaps A for B.
            setItems(Collections.singletonList(newItem), false);
        }
    }

    @Override
    public final void addPopupItem(DialogHandle handle) {
        // A popup item replaces the current selection instead of being appended.
        updateSelection(handle);
    }
}
