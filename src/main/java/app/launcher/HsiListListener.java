package app.launcher;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Told when the app repository's home items change: a batch of updated items, one item replaced
 * inside a group, or a whole group changed. HomeScreen rebuilds or patches its hsi list on each.
 */
public interface HsiListListener {
    void onItemsUpdated(Set<IconPackInfo> allItems, Set<IconPackInfo> changedItems, Set<IconPackInfo> newItems);

    void onItemReplaced(HsiGroup group, IconPackInfo oldItem, IconPackInfo newItem);

    void onGroupChanged(HsiGroup group, List<IconPackInfo> oldItems, List<IconPackInfo> newItems,
            Collection<IconPackInfo> addedItems, Collection<IconPackInfo> changedItems, boolean silent);
}
