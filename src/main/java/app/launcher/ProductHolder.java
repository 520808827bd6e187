package app.launcher;

/**
 * The purchase screen's dependencies for one kind of banner, resolved from its scope.
 */
public final class ProductHolder {
    public final PurchaseRepository repository;

    public ProductHolder(PurchaseRepository repository) {
        this.repository = repository;
    }
}
