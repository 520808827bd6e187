package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The "add to category" sheet's owner (LauncherActionLambda default case): the tracker the chosen
 * item is recorded with, and the scope folder sorts run on.
 */
public final class AppCategory1 {
    public final Object tracker;
    public final CoroutineScope scope;

    public AppCategory1(Object tracker, CoroutineScope scope) {
        this.tracker = tracker;
        this.scope = scope;
    }
}
