/*
 * Pairs a name with the boot-relative moment the object was created.
 */
package app.launcher;

import android.os.SystemClock;

public final class NamedTimestamp {
    public final String name;
    public final long startTime;

    public NamedTimestamp(ClockProvider clockProvider, String name) {
        this.name = name;
        ((ColorContrast) clockProvider.getClock()).getClass();
        // elapsedRealtime is unaffected by wall-clock changes; the cast above only checks the
        // clock's type and that it is not null.
        this.startTime = SystemClock.elapsedRealtime();
    }
}
