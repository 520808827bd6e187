package app.launcher;

import android.os.Bundle;

/**
 * The crash-reporting SDK's analytics event receiver (its R8 name, the only one the tree uses): told
 * of each analytics event with its parameters and name (AnalyticsEventWaiter).
 */
public interface C6HUAte6aC2RpRl {
    void xm13FgqOUb6g(Bundle params, String name);
}
