package app.launcher;

/**
 * DAO of the stored notifications (table "Notification"); readers query through its database.
 */
public final class NotificationDao {
    public final AppDatabase database;

    public NotificationDao(AppDatabase database) {
        this.database = database;
    }
}
