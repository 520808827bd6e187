package app.launcher;

import launcher.PackageInfoBase;

/**
 * Told when the single item of an ItemListController changes: the old and the new item, either
 * of them null.
 */
public interface ZoneListener {
    void onItemChanged(ItemListController list, PackageInfoBase oldItem, PackageInfoBase newItem);
}
