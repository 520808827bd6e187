package app.launcher;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the system 12/24-hour setting for a ClockWidget: a change rebuilds its time patterns and
 * pushes a fresh tick.
 */
public final class SettingsObserver extends ContentObserver {
    public final ClockWidget clock;

    public SettingsObserver(ClockWidget clock, Handler handler) {
        super(handler);
        this.clock = clock;
    }

    @Override
    public void onChange(boolean selfChange) {
        clock.updatePatterns();
        clock.timeText = clock.formatTime();
        clock.refresh();
    }
}
