/*
 * Holds a purchase button's primary and secondary text and its click function, with equals,
 * hashCode and toString all based on those three values.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;

public final class PurchaseButtonData {
    public final CharSequence primaryText;
    public final CharSequence secondaryText;
    public final Function1 onClick;

    public PurchaseButtonData(CharSequence charSequence, CharSequence charSequence2, Function1 clickAction) {
        this.primaryText = charSequence;
        this.secondaryText = charSequence2;
        this.onClick = clickAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseButtonData)) {
            return false;
        }
        PurchaseButtonData purchaseButtonData = (PurchaseButtonData) obj;
        // Two instances are equal only when both texts and the click function all compare equal
        // through CoroutineUtils.areEqual.
        return CoroutineUtils.areEqual(this.primaryText, purchaseButtonData.primaryText) && CoroutineUtils.areEqual(this.secondaryText, purchaseButtonData.secondaryText) && CoroutineUtils.areEqual(this.onClick, purchaseButtonData.onClick);
    }

    @Override
    public final int hashCode() {
        // primaryText and onClick are dereferenced directly, so both must be non-null, while a
        // null secondaryText counts as 0. For example, with secondaryText null the result is
        // onClick.hashCode() + primaryText.hashCode() * 961.
        int hashCode = this.primaryText.hashCode() * 31;
        CharSequence charSequence = this.secondaryText;
        return this.onClick.hashCode() + ((hashCode + (charSequence == null ? 0 : charSequence.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "PurchaseButtonData(primaryText=" + ((Object) this.primaryText) + ", secondaryText=" + ((Object) this.secondaryText) + ", onClick=" + this.onClick + ')';
    }
}
