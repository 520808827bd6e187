package app.launcher;

/**
 * The purchase screen's dependencies for one kind of banner, resolved from its scope.
 */
public final class ContentHolder {
    public final PurchaseRepository repository;

    public ContentHolder(PurchaseRepository repository) {
        this.repository = repository;
    }
}
