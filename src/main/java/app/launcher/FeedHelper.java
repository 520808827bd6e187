package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * DeferredTask kind 0's work on a list of deferred Runnables: takes up to {@code limit} of them from the list's head
 * (under the list's lock, so a poster may keep adding) and runs them in order; the rest wait for the next pass.
 */
public final class FeedHelper {
    private FeedHelper() {
    }

    public static void process(ArrayList pending, int limit) {
        List<Runnable> batch = new ArrayList<>();
        synchronized (pending) {
            int count = Math.min(limit, pending.size());
            for (int i = 0; i < count; i++) {
                batch.add((Runnable) pending.remove(0));
            }
        }
        for (Runnable task : batch) {
            task.run();
        }
    }
}
