package app.launcher;

/**
 * The purchase screen's dependencies for one kind of banner, resolved from its scope.
 */
public final class ReadyOffersHolder {
    public final PurchaseRepository repository;

    public ReadyOffersHolder(PurchaseRepository repository) {
        this.repository = repository;
    }
}
