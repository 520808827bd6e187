package app.launcher;

/**
 * The purchase screen's dependencies for one kind of banner, resolved from its scope.
 */
public final class OffersHolder2 {
    public final PurchaseRepository repository;

    public OffersHolder2(PurchaseRepository repository) {
        this.repository = repository;
    }
}
