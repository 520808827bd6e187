package app.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Time broadcast receiver; kind 2 drives a ClockWidget: a time-zone change resets its calendar to
 * the new zone, and every TIME_TICK / TIME_SET / TIMEZONE_CHANGED pushes a tick to its listeners.
 */
public final class TimeReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public TimeReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 2) {
            ClockWidget clock = (ClockWidget) target;
            if ("android.intent.action.TIMEZONE_CHANGED".equals(intent.getAction())) {
                clock.setTimeZone(intent.getStringExtra("time-zone"));
            }
            clock.refresh();
        }
    }
}
