/*
 * Clock whose now() returns milliseconds since boot when clockType is 0, and wall-clock epoch
 * milliseconds for any other value.
 */
package app.launcher;

import android.os.SystemClock;

public final class TimeSource implements Clock {
    public final int clockType;

    public final long now() {
        switch (this.clockType) {
            case 0:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }

    public TimeSource(int i) {
        this.clockType = i;
    }
}
