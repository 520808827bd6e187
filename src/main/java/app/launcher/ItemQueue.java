package app.launcher;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

/**
 * Runnables run one by one, in the order posted, on the main thread (TimedRunnable posts its hide
 * there); ItemController.flush runs the ones still waiting at once.
 */
public final class ItemQueue {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayDeque<Runnable> waiting = new ArrayDeque<>();

    public final void post(Runnable runnable) {
        synchronized (this.waiting) {
            this.waiting.add(runnable);
        }
        this.handler.post(this::runNext);
    }

    /** Runs the next waiting runnable, if a flush hasn't run it already. */
    public final boolean runNext() {
        Runnable next;
        synchronized (this.waiting) {
            next = this.waiting.poll();
        }
        if (next == null) {
            return false;
        }
        next.run();
        return true;
    }
}
