package app.launcher;

import launcher.PackageInfoBase;

/** Told when an item of a group is replaced (ErrorDialogTask kind 3): the group, the old item and the new one. */
public interface ItemsChangeHandler {
    void onItemsChanged(ItemGroup group, PackageInfoBase oldItem, PackageInfoBase newItem);
}
