package app.launcher;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Holds the support wrapper of the open database (DatabaseHelper's db reference), so each SQLiteDatabase is wrapped once.
 */
public final class TouchHandler {
    public Object db;

    public TouchHandler(Object db) {
        this.db = db;
    }

    /** The wrapper of database, made the first time (or when the database changed). */
    public FrameworkSQLiteDatabase wrap(SQLiteDatabase database) {
        Object current = this.db;
        if (current instanceof FrameworkSQLiteDatabase && ((FrameworkSQLiteDatabase) current).isDelegate(database)) {
            return (FrameworkSQLiteDatabase) current;
        }
        FrameworkSQLiteDatabase wrapped = new FrameworkSQLiteDatabase(database);
        this.db = wrapped;
        return wrapped;
    }
}
