package app.launcher;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the analytics SDK's session timeout, which no registry serves: once armed, it
 * runs its action when the timeout (30 minutes unless set) has passed, on the main thread.
 */
public final class SessionTimer {
    public static final long DEFAULT_TIMEOUT_MILLIS = 30 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable onTimeout;
    public volatile long timeoutMillis = DEFAULT_TIMEOUT_MILLIS;

    public SessionTimer(Runnable onTimeout) {
        this.onTimeout = onTimeout;
    }

    /** The timeout the next arm waits; an armed timer keeps its old one until cancelled. */
    public void setTimeout(long millis) {
        this.timeoutMillis = millis;
    }

    public void arm() {
        handler.removeCallbacks(onTimeout);
        handler.postDelayed(onTimeout, timeoutMillis);
    }

    public void cancel() {
        handler.removeCallbacks(onTimeout);
    }
}
