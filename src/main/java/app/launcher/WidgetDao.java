/*
 * Runs the Widget table's queries directly on the database. findById reads one row into a
 * WidgetRow, clear deletes all rows, and update rewrites one row's label, size and flags. The read
 * uses a pooled RoomSQLiteQuery and a cursor, both freed in a finally block. The two writes
 * compile a statement on the writable database and execute it at once.
 */
package app.launcher;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

/**
 * The Widget table's DAO: the database its queries run on (LauncherSnapshot reads every row
 * through it).
 */
public final class WidgetDao {
    public final AppDatabase database;

    public WidgetDao(AppDatabase database) {
        this.database = database;
    }

    /** The Widget row with this id (null when there is none), read as LauncherSnapshot reads every row. */
    public WidgetRow findById(int id) {
        // The query is taken from a pool with one bind slot. The finally block releases it on
        // every path, including the early null return.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Widget WHERE id = (?)", 1);
        query.bindLong(1, id);
        // This throws if the calling thread is inside a suspending transaction, where a blocking
        // query is not allowed.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            // When no row has this id the result is null, and the finally block still closes the
            // cursor and releases the query.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Indices of the nullable text columns are kept in locals because each is used twice,
            // once for isNull and once to read the value.
            int columnPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int columnClassName = CursorUtil.getColumnIndexOrThrow(cursor, "class_name");
            int columnLabel = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int columnNormalizedLabel = CursorUtil.getColumnIndexOrThrow(cursor, "normalized_label");
            // Each getColumnIndexOrThrow throws IllegalArgumentException when its column is
            // missing from the result. The integer and long columns are read without null checks.
            WidgetRow widget = new WidgetRow(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                    cursor.isNull(columnPackageName) ? null : cursor.getString(columnPackageName),
                    cursor.isNull(columnClassName) ? null : cursor.getString(columnClassName),
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "user")),
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "time_stamp")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "widget_id")),
                    cursor.isNull(columnLabel) ? null : cursor.getString(columnLabel),
                    cursor.isNull(columnNormalizedLabel) ? null : cursor.getString(columnNormalizedLabel),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "width")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "height")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "flags")));
            // alignment is not a constructor argument, so it is set on the built row before the
            // row is returned.
            widget.alignment = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "alignment"));
            return widget;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Deletes every Widget row (AppListLoader2's rebuild of the stored lists). */
    public void clear() {
        database.assertNotSuspendingTransaction();
        // The count of deleted rows is discarded, and an empty table is not an error.
        database.getOpenHelper().getWritableDatabase().compileStatement("DELETE FROM Widget").executeUpdateDelete();
    }

    /** Stores a widget's new label, size and flags in its Widget row (ResizableWidgetItem's size push). */
    public void update(int id, String label, int width, int height, int flags) {
        androidx.sqlite.db.SupportSQLiteStatement statement = database.getOpenHelper().getWritableDatabase()
                .compileStatement("UPDATE Widget SET label = ?, width = ?, height = ?, flags = ? WHERE id = ?");
        // bindString does not accept null, so a null label is bound as SQL NULL instead.
        if (label == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, label);
        }
        statement.bindLong(2, width);
        statement.bindLong(3, height);
        statement.bindLong(4, flags);
        // The id fills the fifth placeholder in the WHERE clause. An id that matches no row
        // updates nothing and raises no error.
        statement.bindLong(5, id);
        statement.executeUpdateDelete();
    }
}
