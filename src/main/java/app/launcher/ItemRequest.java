/*
 * Pairs account data with an email address as a value with field-wise equality, and can also build
 * an HttpUrl that does not depend on either field.
 */
package app.launcher;

public final class ItemRequest {
    public final AccountInfo userData;
    public final String emailAddress;

    public ItemRequest(AccountInfo userData, String emailAddress) {
        super();
        this.userData = userData;
        this.emailAddress = emailAddress;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof ItemRequest)) {
            return false;
        }

        // Both fields go through CoroutineUtils.areEqual, so the result depends only on their
        // contents and not on identity.
        if(!CoroutineUtils.areEqual(this.userData, ((ItemRequest)other).userData)) {
            return false;
        }

        if(!CoroutineUtils.areEqual(this.emailAddress, ((ItemRequest)other).emailAddress)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Computes userData hash * 31 + email hash; with hashes 2 and 5 this gives 67.
        return this.emailAddress.hashCode() + this.userData.hashCode() * 0x1F;
    }

    @Override
    public String toString() {
        return "NiagaraldUserDataWithEmail(userData=" + this.userData + ", emailAddress=" + this.emailAddress + ')';
    }

    /** The store an external purchase is made in (ExternalPurchaseTask reads its host): the backend's API root. */
    public okhttp3.HttpUrl getStoreConfig() {
        // A fresh builder is passed through ApiRequestKt.configure with false and built, so each
        // call returns a newly built URL.
        return ApiRequestKt.configure(new okhttp3.HttpUrl.Builder(), false).build();
    }
}
