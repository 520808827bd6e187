package app.launcher;

import kotlin.coroutines.CoroutineContext;

/**
 * The dispatcher that is confined to no thread: a coroutine resumed on it runs in place, on the
 * thread that resumed it (Dispatcher2.isDispatchNeeded is false for it).
 */
public final class Unconfined extends Dispatcher2 {
    public static final Unconfined INSTANCE = new Unconfined();

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        runnable.run();
    }

    @Override
    public String toString() {
        return "Dispatchers.Unconfined";
    }
}
