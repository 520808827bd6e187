package app.launcher;

/**
 * The single built by SingleConverter around the Flagged instance resolved in the scope.
 */
public final class SingleResult {
    public final Flagged flagged;

    public SingleResult(Flagged flagged) {
        this.flagged = flagged;
    }
}
