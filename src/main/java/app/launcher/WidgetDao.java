package app.launcher;

/**
 * The Widget table's DAO: the database its queries run on (LauncherSnapshot reads every row
 * through it).
 */
public final class WidgetDao {
    public final AppDatabase database;

    public WidgetDao(AppDatabase database) {
        this.database = database;
    }
}
