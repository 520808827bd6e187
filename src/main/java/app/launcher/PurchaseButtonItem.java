package app.launcher;

import dralalio.launcher.R;

public final class PurchaseButtonItem extends ListItemBase {

    public final CharSequence title;

    public final Function1 payload;

    /**
     * Matches only a ButtonItem whose title equals this one. Any other item type is never the same
     * item.
     */
    @Override
    public final boolean isSameItem(Object object) {
        if (((ListItemBase) object) instanceof ButtonItem) {
            CharSequence charsequence = ((ButtonItem) object).title;
            CharSequence charsequence5 = this.title;
            if (CoroutineUtils.areEqual(charsequence, charsequence5)) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Every instance uses the same tile layout, whatever title or action it holds.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.purchase_tile_button;
    }

    public PurchaseButtonItem(int n, String str, PurchaseAction purchaseaction) {
        super(6, n);
        this.title = str;
        this.payload = purchaseaction;
    }
}
