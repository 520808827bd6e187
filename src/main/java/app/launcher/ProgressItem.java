package app.launcher;

/**
 * Purchase screen state while work is in progress (PurchaseProActivity: StatusItemViewHolder).
 */
public final class ProgressItem extends BillingState {
    public static final ProgressItem INSTANCE = new ProgressItem();

    @Override
    public final String toString() {
        return "ProgressItem";
    }
}
