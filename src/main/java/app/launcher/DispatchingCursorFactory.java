/*
 * Cursor factory that switches on a kind tag. For kind 0 the delegate is a SupportSQLiteQuery: its
 * arguments are bound into the compiled framework query, then a plain SQLiteCursor is built. Any
 * other kind treats the delegate as a Function4, passes it all four cursor arguments and returns
 * its result.
 */
package app.launcher;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import kotlin.jvm.functions.Function4;

public final class DispatchingCursorFactory implements SQLiteDatabase.CursorFactory {
    /**
     * Its expected type depends on kind; a mismatched pair fails with ClassCastException in
     * newCursor.
     */
    public final Object delegate;
    public final int kind;

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                ((SupportSQLiteQuery) obj).bindTo(new FrameworkSQLiteProgram(sQLiteQuery));
                return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
            default:
                return (Cursor) ((Function4) obj).invoke(sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
        }
    }

    public DispatchingCursorFactory(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }
}
