package app.launcher;

import java.util.List;
import java.util.Set;

import launcher.PackageInfoBase;

/**
 * One source of the home screen's app items (widgets, pinned apps, notifications): the apps it
 * shows, the item it makes for one of them (null when it shows none for that app), and the
 * repository changes it is told of.
 */
public interface HsiProvider {
    List<PackageInfoBase> items();

    LayoutItem createHsi(PackageInfoBase app);

    void onItemsUpdated(Set<PackageInfoBase> allItems, Set<PackageInfoBase> changedItems, Set<PackageInfoBase> newItems);

    void onGroupChanged(HsiGroup group);
}
