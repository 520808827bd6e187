package app.launcher;

import android.os.Bundle;

/**
 * Stand-in for the analytics SDK's measurement service interface, which no registry serves: what
 * the measurement queue's tasks call. {@link AnalyticsLogger} is the one implementation; nothing
 * is sent.
 */
public interface AnalyticsData {
    void logEvent(String origin, String name, Bundle params);

    void setDataCollectionEnabled(boolean enabled);

    /** Forgets the events kept so far; timestamp is when the reset was asked for. */
    void resetAnalyticsData(long timestamp);

    /** Sets a user property (null clears it). */
    void setUserProperty(String name, String value);
}
