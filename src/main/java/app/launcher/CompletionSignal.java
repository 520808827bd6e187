package app.launcher;

/**
 * A one-shot completion flag: done is set under the signal's lock, then notifyWaiters wakes every
 * thread waiting on it.
 */
public final class CompletionSignal {
    public boolean done;

    public final synchronized void notifyWaiters() {
        notifyAll();
    }
}
