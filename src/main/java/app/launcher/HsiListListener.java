package app.launcher;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import launcher.PackageInfoBase;

/**
 * Told when the app repository's home items change: a batch of updated items, one item replaced
 * inside a group, or a whole group changed. HomeScreen rebuilds or patches its hsi list on each.
 */
public interface HsiListListener {
    void onItemsUpdated(Set<PackageInfoBase> allItems, Set<PackageInfoBase> changedItems, Set<PackageInfoBase> newItems);

    void onItemReplaced(HsiGroup group, PackageInfoBase oldItem, PackageInfoBase newItem);

    void onGroupChanged(HsiGroup group, List<PackageInfoBase> oldItems, List<PackageInfoBase> newItems,
            Collection<PackageInfoBase> addedItems, Collection<PackageInfoBase> changedItems, boolean silent);
}
