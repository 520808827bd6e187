package app.launcher;

import android.os.Handler;

/**
 * Posts events to the analytics core on its scheduler; the runtime gives the log for events it refuses.
 */
public final class EventService {
    public final AnalyticsRuntime runtime;
    public final AnalyticsCore core;
    private final Handler scheduler;

    public EventService(AnalyticsRuntime runtime, AnalyticsCore core, Handler scheduler) {
        this.runtime = runtime;
        this.core = core;
        this.scheduler = scheduler;
    }

    public Handler getScheduler() {
        return scheduler;
    }
}
