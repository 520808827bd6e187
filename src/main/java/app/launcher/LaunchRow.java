package app.launcher;

/**
 * One stored launch (table "Oc"): when it happened, the time-zone offset then, how long it lasted,
 * the launched item's key and flags.
 */
public final class LaunchRow {
    public final long date;
    public final int timeZoneOffset;
    public final int duration;
    public final ItemId itemKey;
    public final int flags;

    public LaunchRow(long date, int timeZoneOffset, int duration, ItemId itemKey, int flags) {
        this.date = date;
        this.timeZoneOffset = timeZoneOffset;
        this.duration = duration;
        this.itemKey = itemKey;
        this.flags = flags;
    }
}
