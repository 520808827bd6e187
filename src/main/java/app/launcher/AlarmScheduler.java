package app.launcher;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Looks up the next alarm clock set on the device and keeps the last time seen.
 */
public final class AlarmScheduler {
    public final Context context;
    public final SharedPreferences prefs;
    public long lastAlarm;

    public AlarmScheduler(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
        this.lastAlarm = prefs.getLong("dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK", 0L);
    }

    /**
     * Trigger time in ms of the next alarm clock, or 0 when none is set.
     */
    public long nextAlarmTime() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        AlarmManager.AlarmClockInfo info = alarmManager == null ? null : alarmManager.getNextAlarmClock();
        return info == null ? 0L : info.getTriggerTime();
    }
}
