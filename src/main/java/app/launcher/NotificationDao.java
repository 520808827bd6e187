/*
 * Looks up one stored notification by key through Room. It binds the key into a one-parameter
 * query, runs it on the database and maps the first cursor row, column by column, into a
 * NotificationRow. The cursor and query are closed and released whatever happens.
 */
package app.launcher;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

/**
 * DAO of the stored notifications (table "Notification"); readers query through its database.
 */
public final class NotificationDao {
    public final AppDatabase database;

    public NotificationDao(AppDatabase database) {
        this.database = database;
    }

    /** The stored row whose key is the given one, or null when none is stored. */
    public NotificationRow findByKey(String key) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Notification WHERE `key` = ?", 1);
        // A null key is bound as SQL NULL, and `key` = NULL never matches in SQL, so such a lookup
        // always returns null.
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }
        // Room's guard against running this blocking query inside a suspending transaction's
        // context.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(query, null);
        try {
            // If several rows match, only the first is mapped.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Sentiment is the only numeric column read with a null check, so its index is kept
            // for both the check and the read. A NULL there becomes a null Integer.
            int sentiment = CursorUtil.getColumnIndexOrThrow(cursor, "sentiment");
            return new NotificationRow(
                    getString(cursor, "key"),
                    getString(cursor, "package"),
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "user")),
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "post_time")),
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "reference_time")),
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "removed_time")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "time_zone_offset")),
                    getString(cursor, "channel_id"),
                    getString(cursor, "parent_channel_id"),
                    getString(cursor, "channel_name"),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "importance")),
                    cursor.isNull(sentiment) ? null : Integer.valueOf(cursor.getInt(sentiment)),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "removed_reason")),
                    getString(cursor, "category"),
                    getString(cursor, "shortcut_id"),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "flags")));
        } finally {
            // Runs on every return and on exceptions, so the cursor is closed and the acquired
            // query is released back to Room's pool.
            cursor.close();
            query.release();
        }
    }

    /**
     * Reads a text column: a missing column throws from getColumnIndexOrThrow, and a NULL value
     * becomes null.
     */
    private static String getString(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
