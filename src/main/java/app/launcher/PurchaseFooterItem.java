/*
 * A list tile that passes 4 to BaseItem, holds a title and a click handler, and is shown with the
 * purchase_tile_footer layout.
 */
package app.launcher;

import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

public final class PurchaseFooterItem extends BaseItem {

    public final Function1 clickHandler;
    public final CharSequence title;

    public PurchaseFooterItem(int id, SpannableStringBuilder title, Function1 clickHandler) {
        super(id, 4);

        this.title = title;
        this.clickHandler = clickHandler;
    }

    @Override
    public final boolean isSameContent(Object obj) {
        BaseItem other = (BaseItem) obj;
        // Only the title is compared; a new click handler with the same title counts as unchanged
        // content.
        return other instanceof PurchaseFooterItem && EqualityUtils.areEqual(((PurchaseFooterItem) other).title, this.title);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.purchase_tile_footer;
    }
}
