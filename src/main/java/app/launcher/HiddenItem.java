package app.launcher;

/**
 * Purchase screen state with nothing to show (PurchaseProActivity builds no holder for it).
 */
public final class HiddenItem extends BillingState {
    public static final HiddenItem INSTANCE = new HiddenItem();

    @Override
    public final String toString() {
        return "HiddenItem";
    }
}
