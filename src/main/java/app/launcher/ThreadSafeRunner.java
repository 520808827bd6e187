/*
 * Marks a CompletionSignal done while holding its monitor, then calls notifyWaiters after the lock
 * is released.
 */
package app.launcher;

public final class ThreadSafeRunner {
    public final CompletionSignal target;

    public ThreadSafeRunner(CompletionSignal completionSignal) {
        this.target = completionSignal;
    }

    public final void run() {
        CompletionSignal completionSignal = this.target;
        synchronized (completionSignal) {
            completionSignal.done = true;
        }
        this.target.notifyWaiters();
    }
}
