/*
 * Loading the class calls Logger.tagWithPrefix once and drops the returned tag; DEFAULT_FLAGS is
 * zero.
 */
package app.launcher;

import androidx.work.Logger;

public abstract class TrackerFlags {
    public static final int DEFAULT_FLAGS = 0;

    static {
        Logger.tagWithPrefix("StorageNotLowTracker");
    }
}
