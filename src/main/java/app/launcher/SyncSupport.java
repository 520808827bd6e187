package app.launcher;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The shared atomic helper of the app's copy of Guava's AbstractFuture: ThreadOwner (its waiter
 * node) records its thread through {@link #ATOMIC_HELPER}.
 */
public final class SyncSupport {
    public static final SyncSupport ATOMIC_HELPER = new SyncSupport();

    private static final AtomicReferenceFieldUpdater<ThreadOwner, Thread> OWNER_THREAD =
            AtomicReferenceFieldUpdater.newUpdater(ThreadOwner.class, Thread.class, "ownerThread");

    private SyncSupport() {
    }

    /** Sets the waiter's thread with an ordered (lazy) write, as AbstractFuture's helper does. */
    public void putThread(ThreadOwner waiter, Thread thread) {
        OWNER_THREAD.lazySet(waiter, thread);
    }
}
