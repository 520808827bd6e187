package app.launcher;

import android.view.View;

import launcher.PackageInfoBase;

/**
 * A search result row that stands for a launcher item: the item's label in the row's header; opening
 * the row opens the item. The tag and the mask of the Kotlin defaults are not kept.
 */
public abstract class SearchBaseItem extends ActionItemImpl {

    public SearchBaseItem(int viewType, PackageInfoBase item, long itemId, Object tag, int mask) {
        super(viewType, itemId, item);
    }

    @Override
    public void bind(ItemClickData holder) {
        ((HeaderViewHolder) holder).headerText.setText(this.packageInfo.getLabel());
    }

    @Override
    public void onBind(ItemInfo callbacks, ItemClickData holder, View view) {
        this.packageInfo.bindView(callbacks, view, this, null);
    }
}
