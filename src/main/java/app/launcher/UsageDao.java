package app.launcher;

/**
 * DAO of the launch log (table "Oc"): ItemLaunchJob adds each launch; readers query through its database.
 */
public final class UsageDao {
    public final AppDatabase database;

    public UsageDao(AppDatabase database) {
        this.database = database;
    }

    /** Adds one launch to the log. */
    public final void insert(LaunchRow row) {
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO Oc (date, time_zone_offset, duration, flags, item_id, item_type) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[] {row.date, row.timeZoneOffset, row.duration, row.flags, row.itemKey.sub, row.itemKey.typ});
    }
}
