package app.launcher;

/**
 * Purchase screen state for a purchase that failed on the account side: the failed result and its
 * exception (PurchaseProActivity shows PurchaseFailedViewHolder, which reads result.exception).
 */
public final class AccountItem extends BillingState {
    public final FailedResult result;

    public AccountItem(FailedResult result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof AccountItem && CoroutineUtils.areEqual(result, ((AccountItem) other).result));
    }

    @Override
    public final int hashCode() {
        return result == null ? 0 : result.hashCode();
    }

    @Override
    public final String toString() {
        return "AccountItem(result=" + result + ")";
    }
}
