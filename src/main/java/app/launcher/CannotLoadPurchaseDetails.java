/*
 * Billing state used when purchase details could not be loaded; it holds only account info and
 * reports no offers.
 */
package app.launcher;

public final class CannotLoadPurchaseDetails extends BillingState implements PurchaseDetails {

    public final AccountInfo userData;

    public CannotLoadPurchaseDetails(AccountInfo accountInfo) {
        this.userData = accountInfo;
    }

    @Override
    public final Offers getOffers() {
        // This state never has offers.
        return null;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CannotLoadPurchaseDetails)) {
            return false;
        }
        CannotLoadPurchaseDetails cannotLoadPurchaseDetails = (CannotLoadPurchaseDetails) object;
        cannotLoadPurchaseDetails.getClass();
        // The first comparison is between two nulls and always holds, so equality depends only on
        // userData, compared null-safely.
        return CoroutineUtils.areEqual(null, null) && CoroutineUtils.areEqual(this.userData, cannotLoadPurchaseDetails.userData);
    }

    @Override
    public final int hashCode() {
        AccountInfo accountInfo = this.userData;
        // A null userData hashes to 0, consistent with equals.
        return 0 + (accountInfo == null ? 0 : accountInfo.hashCode());
    }

    @Override
    public final AccountInfo getUserData() {
        return this.userData;
    }

    @Override
    public final String toString() {
        return "CannotLoadPurchaseDetails(offers=null, niagaraldUserData=" + this.userData + ")";
    }
}
