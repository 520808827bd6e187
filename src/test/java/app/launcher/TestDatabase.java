package app.launcher;

/**
 * An AppDatabase for tests; Room's builder creates its TestDatabase_Impl.
 */
public abstract class TestDatabase extends AppDatabase {
}
