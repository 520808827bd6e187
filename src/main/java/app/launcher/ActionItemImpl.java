package app.launcher;

import launcher.PackageInfoBase;

/**
 * A home list row that stands for a launcher item ({@code packageInfo}); LayoutItem.performAction
 * hands a shortcut's item to the dispatcher, and AppActionHandler logs opens from such rows as
 * action-item opens.
 */
public abstract class ActionItemImpl extends LayoutItem {
    public final PackageInfoBase packageInfo;

    public ActionItemImpl(int viewType, long itemId, PackageInfoBase packageInfo) {
        super(viewType, itemId);
        this.packageInfo = packageInfo;
    }
}
