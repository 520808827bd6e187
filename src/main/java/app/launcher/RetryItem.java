package app.launcher;

/**
 * Purchase screen state offering a retry (PurchaseProActivity: PurchaseItemViewHolder, mode 1).
 */
public final class RetryItem extends BillingState {
    public static final RetryItem INSTANCE = new RetryItem();

    @Override
    public final String toString() {
        return "RetryItem";
    }
}
