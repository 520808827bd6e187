package app.launcher;

/**
 * The widget stack's load state (LauncherSuspendLambda kind 9): its dispatcher is the WidgetStackLoader.
 */
public final class StackTaskState extends TaskState {
    public StackTaskState(WidgetStackLoader loader, Runnable retry, long retryDelay) {
        super(loader, retry, retryDelay);
    }
}
