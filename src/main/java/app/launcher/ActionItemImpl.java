package app.launcher;

import launcher.PackageInfoBase;

/**
 * A home list row that stands for a launcher item ({@code packageInfo}); LayoutItem.performAction
 * hands a shortcut's item to the dispatcher, and AppActionHandler logs opens from such rows as
 * action-item opens. A long press opens the item's popup (flag 4; ItemListAdapter hands the popup controller
 * the item as its popup data).
 */
public abstract class ActionItemImpl extends LayoutItem implements PopupCapable, PopupItem {
    public final PackageInfoBase packageInfo;

    public ActionItemImpl(int viewType, long itemId, PackageInfoBase packageInfo) {
        super(viewType, itemId);
        this.packageInfo = packageInfo;
        this.flags |= 4;
    }

    @Override
    public Object getPopupData() {
        return packageInfo;
    }
}
