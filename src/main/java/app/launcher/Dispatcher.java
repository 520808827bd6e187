package app.launcher;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs blocks on one thread's looper (DispatcherLookup.current() gives the calling thread's); work for a thread
 * without a looper goes to {@link #backgroundExecutor}.
 */
public final class Dispatcher {
    /** Where work goes when the calling thread has no dispatcher: the app's background pool. */
    public static final Executor backgroundExecutor = AppExecutors.background;

    public final Handler handler;

    public Dispatcher(Looper looper) {
        this.handler = new Handler(looper);
    }
}
