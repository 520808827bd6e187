package app.launcher;

import android.os.SystemClock;

/**
 * The metrics service: start() marks it running from now (the time its metrics are counted from).
 */
public final class MetricsServiceImpl implements MetricsService {
    public boolean started;
    public long startedAt;

    public final void start() {
        if (!this.started) {
            this.started = true;
            this.startedAt = SystemClock.elapsedRealtime();
        }
    }
}
