package app.launcher;

import java.util.List;
import java.util.Set;

/**
 * One source of the home screen's app items (widgets, pinned apps, notifications): the apps it
 * shows, the item it makes for one of them (null when it shows none for that app), and the
 * repository changes it is told of.
 */
public interface HsiProvider {
    List<IconPackInfo> items();

    LayoutItem createHsi(IconPackInfo app);

    void onItemsUpdated(Set<IconPackInfo> allItems, Set<IconPackInfo> changedItems, Set<IconPackInfo> newItems);

    void onGroupChanged(HsiGroup group);
}
