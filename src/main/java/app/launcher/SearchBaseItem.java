package app.launcher;

import android.view.View;

import launcher.PackageInfoBase;

/**
 * A search result row that stands for a launcher item: the item's icon and its label in the row's header; opening
 * the row opens the item, a long press its popup (ActionItemImpl). The tag and the mask of the Kotlin defaults are not
 * kept.
 */
public abstract class SearchBaseItem extends ActionItemImpl {

    public SearchBaseItem(int viewType, PackageInfoBase item, long itemId, Object tag, int mask) {
        super(viewType, itemId, item);
    }

    @Override
    public void bind(ItemClickData holder) {
        IconHeaderViewHolder row = (IconHeaderViewHolder) holder;
        row.headerText.setText(this.packageInfo.getLabel());
        row.bindFromItem(this.packageInfo);
    }

    @Override
    public void onBind(ItemInfo callbacks, ItemClickData holder, View view) {
        this.packageInfo.bindView(callbacks, view, this, null);
    }
}
