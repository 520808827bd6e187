package app.launcher;

/**
 * The state of an Operation that failed, carrying what it failed with.
 */
public final class NavigationResult extends NavigationState {
    public final Throwable payload;

    public NavigationResult(Throwable payload) {
        this.payload = payload;
    }
}
