package app.launcher;

import launcher.PackageInfoBase;

/**
 * The popup info of a popup opened from inside another item's pop-up: the parent item whose pop-up it is in (its
 * options offer editing the parent while the parent is available).
 */
public final class ParentPopUpItem implements ItemInfo {
    public final PackageInfoBase parent;

    public ParentPopUpItem(PackageInfoBase parent) {
        this.parent = parent;
    }
}
