package app.launcher;

/**
 * The purchase screen's dependencies for one kind of banner, resolved from its scope.
 */
public final class OffersHolder {
    public final PurchaseRepository repository;

    public OffersHolder(PurchaseRepository repository) {
        this.repository = repository;
    }
}
