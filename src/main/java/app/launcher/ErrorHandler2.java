/*
 * Completes a shared result state once, with either a value or an exception, and then notifies
 * that state's notifier.
 */
package app.launcher;

/* Only the first result or exception is kept; later calls are ignored. */
public final class ErrorHandler2 {
    public final ResultState state = new ResultState(2);

    public final void setResult(Object r) {
        ResultState state = this.state;
        // The check and the update share one lock, so of two racing calls exactly one completes
        // the state.
        synchronized (state.lock) {
            if (state.complete) {
                return;
            }
            // Notification happens after the lock is released and only in the call that completed
            // the state.
            state.complete = true;
            state.result = r;
        }
        ((ResultNotifier) state.notifier).notifyState(state);
    }

    public final void setException(Exception error) {
        ResultState state = this.state;
        synchronized (state.lock) {
            if (state.complete) {
                return;
            }
            state.complete = true;
            state.exception = error;
        }
        ((ResultNotifier) state.notifier).notifyState(state);
    }
}
