/*
 * Writes analytics screen parameters into an event's Bundle and adds to its engagement time.
 */
package app.launcher;

import android.os.Bundle;

/** Builds screen event params: screen name/class/id, engagement time. */
public final class EventLogger {
    public final long nowMillis() {
        return System.currentTimeMillis();
    }

    public static void addScreenParams(CacheRecord screen, Bundle params, boolean overwrite) {
        if (screen == null) {
            return;
        }
        // With overwrite false, a key already present is kept; a null key or value is never
        // written, but _si always is when absent or overwriting.
        if (screen.key != null && (overwrite || !params.containsKey("_sn"))) {
            params.putString("_sn", screen.key);
        }
        if (screen.value != null && (overwrite || !params.containsKey("_sc"))) {
            params.putString("_sc", screen.value);
        }
        if (overwrite || !params.containsKey("_si")) {
            params.putLong("_si", screen.timestamp);
        }
    }

    /** Adds elapsed ms to the params' engagement time. */
    public final void adjustTimers(Bundle params, long elapsed) {
        // Bundle.getLong gives 0 for a missing _et, so the first call stores elapsed itself.
        params.putLong("_et", params.getLong("_et") + elapsed);
    }
}
