package app.launcher;

/**
 * Owns the queue a list item's posted work runs on (TimedRunnable).
 */
public final class ItemController {
    public final ItemQueue queue = new ItemQueue();

    /** Runs every runnable still waiting in the queue now, in order. */
    public static void flush(ItemQueue queue) {
        while (queue.runNext()) {
            // each pass runs one waiting runnable
        }
    }
}
