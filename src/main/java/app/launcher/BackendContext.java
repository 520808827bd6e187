package app.launcher;

import android.content.Context;

/**
 * One backend's creation context: the application context, the wall and monotonic clocks and the
 * backend's name (BackendRegistry.getBackend).
 */
public final class BackendContext {
    public final Context context;
    public final Clock wallClock;
    public final Clock monotonicClock;
    public final String name;

    public BackendContext(Context context, Clock wallClock, Clock monotonicClock, String name) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.name = name;
    }
}
