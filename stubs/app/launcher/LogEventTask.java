package app.launcher;

import android.os.Bundle;

/**
 * Stand-in for the analytics SDK's log-event task, which no registry serves: hands one event to
 * the measurement service; an event with no origin is the app's own ("app").
 */
public final class LogEventTask extends BaseTask {
    public final String origin;
    public final String name;
    public final Bundle params;

    public LogEventTask(AnalyticsCore core, String origin, String name, Bundle params, boolean reportErrors) {
        super(core, reportErrors);
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    /** An app event handed over by the event service's delegate (AnalyticsDelegate.logEvent). */
    public LogEventTask(AnalyticsDelegate delegate, String name, Bundle params) {
        this(((EventService) delegate.delegate).core, null, name, params, false);
    }

    @Override
    public void execute() {
        core.data.logEvent(origin == null ? "app" : origin, name, params);
    }
}
