/*
 * Computes a pending-intent flag once, at class load, from the SDK level.
 */
package app.launcher;

import android.os.Build;

public abstract class PendingIntentFlags {
    // PendingIntent.FLAG_IMMUTABLE on API 23 and later
    public static final int IMMUTABLE_FLAG;

    static {
        IMMUTABLE_FLAG = Build.VERSION.SDK_INT >= 23 ? 67108864 : 0;
    }
}
