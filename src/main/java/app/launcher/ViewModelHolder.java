package app.launcher;

/**
 * The purchase screen's dependencies for one kind of banner, resolved from its scope.
 */
public final class ViewModelHolder {
    public final PurchaseRepository repository;

    public ViewModelHolder(PurchaseRepository repository) {
        this.repository = repository;
    }
}
