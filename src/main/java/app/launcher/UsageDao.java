package app.launcher;

/**
 * DAO of the launch log (table "Oc"); readers query through its database.
 */
public final class UsageDao {
    public final AppDatabase database;

    public UsageDao(AppDatabase database) {
        this.database = database;
    }
}
