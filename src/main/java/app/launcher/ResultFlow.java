package app.launcher;

/**
 * A result step that runs in the scope it holds; resultSuspendContinuation runs that scope as a
 * SuspendRunner.
 */
public final class ResultFlow {
    public final Object scope;

    public ResultFlow(Object scope) {
        this.scope = scope;
    }
}
