/*
 * Node holding a thread reference and a link to a next node; the no-argument constructor records
 * the current thread through SyncSupport.
 */
package app.launcher;

public final class ThreadOwner {
    // Shared instance built without recording any thread.
    public static final ThreadOwner INSTANCE = new ThreadOwner(0);
    public volatile ThreadOwner next;
    public volatile Thread ownerThread;

    public ThreadOwner(int marker) {
    }

    public ThreadOwner() {
        SyncSupport.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }
}
