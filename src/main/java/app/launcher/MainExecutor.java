package app.launcher;

import android.os.Looper;

/**
 * Holds the TaskExecutor it is given. MAIN_EXECUTOR is one shared instance created when the class
 * loads.
 */
public final class MainExecutor {
    public final TaskExecutor executor;
    public static final MainExecutor MAIN_EXECUTOR = new MainExecutor(new TaskExecutor(24), Looper.getMainLooper());

    public MainExecutor(TaskExecutor executor, Looper looper) {
        this.executor = executor;
    }
}
