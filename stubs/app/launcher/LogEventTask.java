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

    @Override
    public void execute() {
        core.data.logEvent(origin == null ? "app" : origin, name, params);
    }
}
