/*
 * Adapts a framework SQLiteProgram to the SupportSQLiteProgram interface. Every bind,
 * clearBindings and close call is forwarded unchanged to the wrapped program, so code written
 * against the support API can drive a framework statement.
 */
package app.launcher;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * A SupportSQLiteProgram over a framework SQLiteProgram (the app's copy of androidx's internal
 * FrameworkSQLiteProgram): each bind goes to the wrapped program.
 */
public class SqlProgram implements SupportSQLiteProgram {
    /**
     * Bind indexes passed through are the program's 1-based SQLite parameter positions. The
     * wrapper keeps no state of its own.
     */
    public final SQLiteProgram delegate;

    public SqlProgram(SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    @Override
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        delegate.clearBindings();
    }

    @Override
    public void close() {
        // Closing the wrapper closes the wrapped program, so neither should be used afterwards.
        delegate.close();
    }
}
