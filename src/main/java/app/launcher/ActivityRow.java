package app.launcher;

/**
 * One stored row of the Activity table: its type, the time-zone offset, flags, start time and
 * duration (milliseconds).
 */
public final class ActivityRow {
    public final int type;
    public final int timeZoneOffset;
    public final int flags;
    public final long startTime;
    public final long duration;

    public ActivityRow(int type, int timeZoneOffset, int flags, long startTime, long duration) {
        this.type = type;
        this.timeZoneOffset = timeZoneOffset;
        this.flags = flags;
        this.startTime = startTime;
        this.duration = duration;
    }
}
