package app.launcher;

import java.util.ArrayList;

/**
 * Holds work queued until it is flushed.
 */
public final class PendingOwner {
    /** Queued work, run in order by flush. */
    public static final class Pending {
        private final ArrayList<Runnable> queue = new ArrayList<>();

        public synchronized void add(Runnable work) {
            queue.add(work);
        }

        public void flush() {
            ArrayList<Runnable> work;
            synchronized (this) {
                work = new ArrayList<>(queue);
                queue.clear();
            }
            for (Runnable r : work) {
                r.run();
            }
        }
    }

    public final Pending pending = new Pending();
}
