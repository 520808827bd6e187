package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * Owner of a job OnboardingViewLambda launches on a button click: the scope the job runs in.
 */
public final class TaskController {
    public final CoroutineScope scope;

    public TaskController(CoroutineScope scope) {
        this.scope = scope;
    }

    /** The task the button job runs (TaskControllerJob); set by whoever builds the controller. */
    public Runnable task;
}
