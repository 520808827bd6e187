package app.launcher;

/**
 * The registry single DependencyResolver builds: the dialog manager and the Tagged service it
 * resolves from the scope.
 */
public final class ScopedPair {
    public final DialogManager dialogManager;
    public final Tagged tagged;

    public ScopedPair(DialogManager dialogManager, Tagged tagged) {
        this.dialogManager = dialogManager;
        this.tagged = tagged;
    }
}
