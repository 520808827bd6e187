/*
 * Runs a Callable and delivers its outcome to a CallbackTarget when the task finishes. The value
 * is passed on as a Result, and a failure is wrapped in a new Result instead.
 */
package app.launcher;

public final class CallbackFutureTask extends java.util.concurrent.FutureTask {
    public final CallbackTarget mCallback;

    public CallbackFutureTask(CallbackTarget callback, java.util.concurrent.Callable callable) {
        super(callable);
        mCallback = callback;
    }

    @Override
    public final void done() {
        // A cancelled task reports nothing to the callback, so a cancelled task ends silently.
        if (isCancelled()) {
            return;
        }
        try {
            // done() runs only after completion, so get() returns at once instead of blocking.
            mCallback.onResult((Result) get());
        } catch (InterruptedException | java.util.concurrent.ExecutionException e) {
            // An interrupt or a Callable failure reaches the callback as a Result built from the
            // exception, so the caller always hears back unless the task was cancelled.
            mCallback.onResult(new Result(e));
        }
    }
}
