package app.launcher;

import android.os.Looper;
import android.os.SystemClock;

/**
 * Finds the calling thread's {@link Dispatcher} and posts blocks to one.
 */
public final class DispatcherLookup {
    private static final ThreadLocal<Dispatcher> current = new ThreadLocal<>();

    private DispatcherLookup() {
    }

    /** The calling thread's dispatcher: one per looper thread, made on first use; null on a thread without a looper. */
    public static Dispatcher current() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            return null;
        }
        Dispatcher dispatcher = current.get();
        if (dispatcher == null) {
            dispatcher = new Dispatcher(looper);
            current.set(dispatcher);
        }
        return dispatcher;
    }

    /** Posts [block] to [dispatcher]'s thread, tagged with [token] (null: untagged) so it can be removed by it. */
    public static void post(Dispatcher dispatcher, Object token, Runnable block) {
        dispatcher.handler.postAtTime(block, token, SystemClock.uptimeMillis());
    }
}
