/*
 * A list item for a purchase tile button. It holds a title and a Function1 payload and is drawn
 * with the purchase_tile_button layout.
 */
package app.launcher;

import dralalio.launcher.R;

public final class PurchaseButtonItem extends BaseItem {

    public final CharSequence title;

    public final Function1 payload;

    /**
     * Matches only a PurchaseButtonItem whose title equals this one. Any other item type is never the same
     * item.
     */
    @Override
    public final boolean isSameItem(Object object) {
        // The argument is cast to BaseItem first, so a non-BaseItem throws before the instanceof
        // check runs.
        if (((BaseItem) object) instanceof PurchaseButtonItem) {
            CharSequence charsequence = ((PurchaseButtonItem) object).title;
            CharSequence charsequence5 = this.title;
            if (CoroutineUtils.areEqual(charsequence, charsequence5)) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.purchase_tile_button;
    }

    /**
     * n and the constant 6 are passed to BaseItem. The String title is stored as a CharSequence.
     */
    public PurchaseButtonItem(int n, String str, Function1 purchaseaction) {
        super(n, 6);
        this.title = str;
        this.payload = purchaseaction;
    }
}
