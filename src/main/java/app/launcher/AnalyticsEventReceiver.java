package app.launcher;

import android.os.Bundle;

/**
 * The crash-reporting SDK's analytics event receiver: told of each analytics event with its
 * parameters and name (AnalyticsEventWaiter).
 */
public interface AnalyticsEventReceiver {
    void onEvent(Bundle params, String name);
}
