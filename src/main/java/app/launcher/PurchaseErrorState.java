package app.launcher;

/**
 * Purchase screen state for a purchase that failed: the failed result and its exception
 * (PurchaseFailedViewHolder reads result.exception; PurchaseProActivity shows PurchaseRetryViewHolder).
 */
public final class PurchaseErrorState extends BillingState {
    public final FailedResult result;

    public PurchaseErrorState(FailedResult result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof PurchaseErrorState && CoroutineUtils.areEqual(result, ((PurchaseErrorState) other).result));
    }

    @Override
    public final int hashCode() {
        return result == null ? 0 : result.hashCode();
    }

    @Override
    public final String toString() {
        return "PurchaseErrorState(result=" + result + ")";
    }
}
