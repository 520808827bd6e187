/*
 * A billing state object holding only account data; offers are always null here. Equality, hashing
 * and toString all depend on userData alone.
 */
package app.launcher;

/**
 * Billing state for a billing client that is not ready yet; it carries only the user data.
 */
public final class NotReadyOffers extends BillingState implements PurchaseDetails {
    public final AccountInfo userData;

    public NotReadyOffers(AccountInfo userData) {
        this.userData = userData;
    }

    @Override
    public final Offers getOffers() {
        return null;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NotReadyOffers)) {
            return false;
        }
        NotReadyOffers notReadyWithData = (NotReadyOffers) object;
        // Both arguments are null.
        if (!CoroutineUtils.areEqual(null, null)) {
            return false;
        }
        // Two instances are equal only when their userData values are equal.
        if (!CoroutineUtils.areEqual(this.userData, notReadyWithData.userData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null userData hashes to 0, the same as any userData whose own hash is 0.
        int hashCode = 0;
        AccountInfo accountInfo = this.userData;
        if (accountInfo != null) {
            hashCode = accountInfo.hashCode();
        }
        return 0 + hashCode;
    }

    @Override
    public final AccountInfo getUserData() {
        return this.userData;
    }

    @Override
    public final String toString() {
        // Prints offers as the literal null, matching getOffers.
        return "BillingClientNotReady(offers=null, niagaraldUserData=" + this.userData + ')';
    }
}
