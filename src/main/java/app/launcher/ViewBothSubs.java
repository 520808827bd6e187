/*
 * Billing state that carries an offers value and account info in final fields and returns them
 * through the PurchaseDetails getters. Equality, hashing and text output are built from those same
 * two fields, in that order, so two instances with matching fields behave as the same value.
 */
package app.launcher;

public final class ViewBothSubs
extends BillingState
implements PurchaseDetails {
    public final Offers offers;
    public final AccountInfo niagaraldUserData;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ViewBothSubs)) {
            return false;
        }
        object = (ViewBothSubs)object;
        if (!CoroutineUtils.areEqual(this.offers, ((ViewBothSubs)(object = (Object)object)).offers)) {
            return false;
        }
        // Equal only when both fields match, which agrees with hashCode mixing the same two
        // fields.
        return CoroutineUtils.areEqual(this.niagaraldUserData, ((ViewBothSubs) object).niagaraldUserData);
    }

    @Override
    public final int hashCode() {
        Offers offers = this.offers;
        // A null field adds 0; otherwise the result is offers hash × 31 + account hash, so hashes
        // 2 and 5 give 67.
        int n2 = 0;
        int n3 = offers == null ? 0 : offers.hashCode();
        AccountInfo accountInfo = this.niagaraldUserData;
        if (accountInfo != null) {
            n2 = accountInfo.hashCode();
        }
        return n3 * 31 + n2;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ViewBothSubs(offers=");
        stringBuilder.append(this.offers);
        stringBuilder.append(", niagaraldUserData=");
        stringBuilder.append(this.niagaraldUserData);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final AccountInfo getUserData() {
        return this.niagaraldUserData;
    }

    @Override
    public final Offers getOffers() {
        return this.offers;
    }

    public ViewBothSubs(Offers offers, AccountInfo accountInfo) {
        this.offers = offers;
        this.niagaraldUserData = accountInfo;
    }
}
