package app.launcher;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The shared atomic helper of the app's copy of Guava's AbstractFuture (state in QueueHolder, waiters
 * ThreadOwner, listeners Link): field updaters (QueueUpdaters), or locking (NodeFieldUpdater) where
 * updaters can't be made. ThreadOwner records its thread through {@link #ATOMIC_HELPER}.
 */
public final class SyncSupport {
    public static final SyncSupport ATOMIC_HELPER = new SyncSupport();

    public final BrowserHelper helper;

    private SyncSupport() {
        BrowserHelper chosen;
        try {
            chosen = new QueueUpdaters(
                    AtomicReferenceFieldUpdater.newUpdater(ThreadOwner.class, Thread.class, "ownerThread"),
                    AtomicReferenceFieldUpdater.newUpdater(ThreadOwner.class, ThreadOwner.class, "next"),
                    AtomicReferenceFieldUpdater.newUpdater(QueueHolder.class, ThreadOwner.class, "head"),
                    AtomicReferenceFieldUpdater.newUpdater(QueueHolder.class, Link.class, "tail"),
                    AtomicReferenceFieldUpdater.newUpdater(QueueHolder.class, Object.class, "value"));
        } catch (RuntimeException | Error e) {
            chosen = new NodeFieldUpdater();
        }
        this.helper = chosen;
    }

    /** Sets the waiter's thread (an ordered write with the updaters), as AbstractFuture's helper does. */
    public void putThread(ThreadOwner waiter, Thread thread) {
        helper.setWorkerThread(waiter, thread);
    }
}
