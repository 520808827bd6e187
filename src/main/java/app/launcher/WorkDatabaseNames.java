package app.launcher;

/**
 * WorkManager's database file names (its WorkDatabasePathHelper keeps them private): the suffixes
 * of the files SQLite keeps beside the main database file.
 */
public final class WorkDatabaseNames {
    public static final String[] SUFFIXES = {"-journal", "-shm", "-wal"};

    private WorkDatabaseNames() {
    }
}
