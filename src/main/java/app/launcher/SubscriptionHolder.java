package app.launcher;

/**
 * The purchase screen's dependencies for one kind of banner, resolved from its scope.
 */
public final class SubscriptionHolder {
    public final PurchaseRepository repository;

    public SubscriptionHolder(PurchaseRepository repository) {
        this.repository = repository;
    }
}
