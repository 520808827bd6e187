package app.launcher;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's connector and measurement service, which no registry serves:
 * an event logged here is kept in memory (origin, name, params) and echoed to logcat while
 * collection is enabled (the SDK's default), and dropped while it is disabled; a reset forgets
 * the kept events. User properties are kept by name. Nothing is sent.
 */
public final class AnalyticsLogger implements AnalyticsSink, AnalyticsData {
    public final List<Object[]> events = new ArrayList<>();
    public final Map<String, String> userProperties = new HashMap<>();
    public volatile boolean collectionEnabled = true;
    /** When analytics data was last reset, 0 before any reset. */
    public volatile long resetTime;

    public void logEvent(String origin, String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        synchronized (events) {
            events.add(new Object[]{origin, name, params});
        }
        Log.i("AnalyticsLogger", origin + " " + name + " " + params);
    }

    @Override
    public void setDataCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Log.i("AnalyticsLogger", "collection enabled: " + enabled);
    }

    @Override
    public void resetAnalyticsData(long timestamp) {
        synchronized (events) {
            events.clear();
        }
        resetTime = timestamp;
        Log.i("AnalyticsLogger", "analytics data reset at " + timestamp);
    }

    @Override
    public void setUserProperty(String name, String value) {
        if (!collectionEnabled) {
            return;
        }
        synchronized (userProperties) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, value);
            }
        }
        Log.i("AnalyticsLogger", "user property " + name + " = " + value);
    }
}
