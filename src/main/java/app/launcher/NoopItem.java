package app.launcher;

/**
 * Purchase screen state that changes nothing (PurchaseProActivity builds no holder for it).
 */
public final class NoopItem extends BillingState {
    public static final NoopItem INSTANCE = new NoopItem();

    @Override
    public final String toString() {
        return "NoopItem";
    }
}
