package app.launcher;

import android.os.Looper;

/**
 * Holds the MainThreadExecutor it is given. MAIN_EXECUTOR is one shared instance created when the class
 * loads.
 */
public final class MainExecutor {
    public final MainThreadExecutor executor;
    public static final MainExecutor MAIN_EXECUTOR = new MainExecutor(new MainThreadExecutor(24), Looper.getMainLooper());

    public MainExecutor(MainThreadExecutor executor, Looper looper) {
        this.executor = executor;
    }
}
