package app.launcher;

/**
 * The state of one asynchronous result (the app's copy of Play services' task): once
 * {@code complete}, it holds either {@code result} or {@code exception}. Fields are set under
 * {@code lock}; {@code notifier} (a {@link ListenerQueue}) tells the listeners afterwards.
 */
public final class ResultState {
    /** R8's class tag (2 = a task). */
    public final int kind;
    public final Object lock = new Object();
    public final ResultNotifier notifier = new ListenerQueue();
    public boolean complete;
    public Object result;
    public Exception exception;

    public ResultState(int kind) {
        this.kind = kind;
    }
}
