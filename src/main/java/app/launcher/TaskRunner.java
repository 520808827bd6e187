package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs a TaskHost's requests in its scope (DialogContinuation kind 4 launches a RunnerTask there).
 */
public final class TaskRunner {
    public final CoroutineScope scope;

    public TaskRunner(CoroutineScope scope) {
        this.scope = scope;
    }
}
