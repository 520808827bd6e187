package app.launcher;

import android.os.Bundle;

/**
 * Sends events straight to the analytics core's data.
 */
public final class EventConnectionImpl implements EventConnection {
    public final AnalyticsCore core;

    public EventConnectionImpl(AnalyticsCore core) {
        this.core = core;
    }

    public void sendEvent(String origin, String name, Bundle params) {
        core.data.logEvent(origin, name, params);
    }
}
