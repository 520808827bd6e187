/*
 * Billing state that holds offers and account info and exposes them through the PurchaseDetails
 * getters, with value equality over both fields.
 */
package app.launcher;

public final class ViewSubOnlyYearly extends BillingState implements PurchaseDetails {
    public final AccountInfo userData;
    public final Offers offers;

    /**
     * Neither argument is checked, so both fields may be null; equals and hashCode accept that.
     */
    public ViewSubOnlyYearly(Offers offers, AccountInfo userData) {
        this.offers = offers;
        this.userData = userData;
    }

    @Override
    public final Offers getOffers() {
        return offers;
    }

    @Override
    public final boolean equals(Object other) {
        Offers offerList;

        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewSubOnlyYearly)) {
            return false;
        }
        ViewSubOnlyYearly that = (ViewSubOnlyYearly) other;
        offerList = that.offers;
        // Offers are compared first, then userData, and both must be equal for the states to
        // match.
        if (!CoroutineUtils.areEqual(this.offers, offerList)) {
            return false;
        }
        if (!CoroutineUtils.areEqual(this.userData, that.userData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Offers offerList = this.offers;
        // A null field contributes 0. With null offers and a userData hash of 7, the result is 0 *
        // 31 + 7 = 7.
        int hashCode = (offerList == null ? 0 : offerList.hashCode()) * 31;
        AccountInfo accountInfo = this.userData;
        return hashCode + (accountInfo != null ? accountInfo.hashCode() : 0);
    }

    @Override
    public final AccountInfo getUserData() {
        return this.userData;
    }

    @Override
    public final String toString() {
        return "ViewSubOnlyYearly(offers=" + this.offers + ", niagaraldUserData=" + this.userData + ")";
    }
}
