package app.launcher;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics SDK's connector, which no registry serves: an event logged here is
 * kept in memory (origin, name, params) and echoed to logcat. Nothing is sent.
 */
public final class AnalyticsLogger implements AnalyticsSink {
    public final List<Object[]> events = new ArrayList<>();

    public void logEvent(String origin, String name, Bundle params) {
        synchronized (events) {
            events.add(new Object[]{origin, name, params});
        }
        Log.i("AnalyticsLogger", origin + " " + name + " " + params);
    }
}
