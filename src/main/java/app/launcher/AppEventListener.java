package app.launcher;

import android.os.Bundle;

/**
 * The crash-reporting SDK's analytics event logger: logs an app event ("_ae") with its parameters
 * (AnalyticsDelegate sends it to the analytics connector; AnalyticsEventWaiter waits for it).
 */
public interface AppEventListener {
    void logAppEvent(Bundle bundle);
}
