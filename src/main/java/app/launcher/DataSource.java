/*
 * Reads, stores and deletes rows of the Shortcut table through a Room database. Each reader
 * acquires a RoomSQLiteQuery, binds its arguments by 1-based position, checks the transaction
 * state, runs the query and, in a finally block, closes the cursor and releases the query. Every
 * full-row query goes through readRecord, which finds its columns by name, so they all depend on
 * the same column set. The delete runs in its own transaction. The suspending store hands its
 * insert to Room's coroutine executor and resumes through a ShortcutDaoContinuation frame.
 */
package app.launcher;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;

/**
 * Data access for the Shortcut table (the DAO `Database.shortcutDao()` gives). `shortcutDao` is its
 * insert-or-replace adapter; readers run their own queries and transactions on `db`.
 */
public final class DataSource implements SourceHandle {
    public final AppDatabase db;
    public final ShortcutInsertAdapter shortcutDao;

    public DataSource(AppDatabase db) {
        this.db = db;
        this.shortcutDao = new ShortcutInsertAdapter(db, 0);
    }

    /** The ids of every stored shortcut row. */
    public final ArrayList<Integer> getShortcutIds() {
        // The second argument of acquire is the number of bind arguments, zero here because the
        // SQL has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM Shortcut", 0);
        // Room throws IllegalStateException here when a suspending transaction is running but this
        // thread is not inside it, so blocking reads stay out of such transactions.
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(query, null);
        try {
            // The list is sized from the row count, and an empty table gives an empty list, not
            // null.
            ArrayList<Integer> ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is id, the only column selected.
                ids.add(cursor.getInt(0));
            }
            return ids;
        } finally {
            // The cursor is closed and the query released even when reading throws; release hands
            // the query object back to Room's pool, so it must not be touched afterwards.
            cursor.close();
            query.release();
        }
    }

    /** Deletes every shortcut row. */
    public final void clear() {
        this.db.assertNotSuspendingTransaction();
        // The statement is compiled outside the transaction and closed only after the transaction
        // has ended.
        SupportSQLiteStatement statement = this.db.compileStatement("DELETE FROM Shortcut");
        // The delete is committed only if setTransactionSuccessful is reached; if
        // executeUpdateDelete throws, endTransaction rolls it back.
        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            try {
                statement.close();
            } catch (java.io.IOException ignored) {
                // The statement is no longer used.
            }
        }
    }

    /** The stored shortcut row with the id, or null (ActivityUpdater rewrites a package's shortcuts by id). */
    public final ShortcutRecord findById(int id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Shortcut WHERE id = ?", 1);
        // Bind positions start at 1 and match the single placeholder.
        query.bindLong(1, id);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(query, null);
        try {
            // An id with no row gives null rather than an exception.
            if (!cursor.moveToFirst()) {
                return null;
            }
            return readRecord(cursor);
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The shortcut row the cursor is on (all columns). */
    private static ShortcutRecord readRecord(Cursor cursor) {
        // Columns are found by name, so the query must return every column named here;
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing one. custom_icon_id
        // is checked for NULL first, so an unset value becomes null instead of 0.
        ShortcutRecord record = new ShortcutRecord(cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                string(cursor, "package_name"), string(cursor, "class_name"),
                cursor.getLong(cursor.getColumnIndexOrThrow("user")), string(cursor, "shortcut_id"),
                string(cursor, "launch_intents"), string(cursor, "categories"), string(cursor, "label"),
                string(cursor, "original_label"), string(cursor, "normalized_label"),
                cursor.getInt(cursor.getColumnIndexOrThrow("flags")), blob(cursor, "original_icon"),
                cursor.getLong(cursor.getColumnIndexOrThrow("time_stamp")),
                cursor.getInt(cursor.getColumnIndexOrThrow("type")),
                cursor.getInt(cursor.getColumnIndexOrThrow("fallback_app_id")),
                cursor.getInt(cursor.getColumnIndexOrThrow("app_id")),
                cursor.getInt(cursor.getColumnIndexOrThrow("usage")), string(cursor, "icon_res"),
                string(cursor, "long_label"), cursor.getInt(cursor.getColumnIndexOrThrow("rank")),
                cursor.isNull(cursor.getColumnIndexOrThrow("custom_icon_id")) ? null
                        : Long.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("custom_icon_id"))));
        // The current icons and both colours are not constructor arguments, so they are set after
        // construction.
        record.icon = blob(cursor, "icon");
        record.iconNotBadged = blob(cursor, "icon_not_badged");
        record.originalIconColor = cursor.getInt(cursor.getColumnIndexOrThrow("original_icon_color"));
        record.iconColor = cursor.getInt(cursor.getColumnIndexOrThrow("icon_color"));
        return record;
    }

    /** Every stored shortcut row (DialogContinuation's label and icon refresh). */
    public final ArrayList<ShortcutRecord> getShortcuts() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Shortcut", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(query, null);
        try {
            ArrayList<ShortcutRecord> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(readRecord(cursor));
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final ArrayList<ShortcutRecord> getAllShortcuts() {
        return getShortcuts();
    }

    /** The stored app shortcut rows (type 0) of a package for one user (CallbackFunction kind 8 compares them with the system's). */
    public final ArrayList loadShortcuts(String packageName, long user) {
        // Only type 0 rows match, so rows of other types stored under the same package and user
        // are left out.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Shortcut WHERE package_name = ? AND user = ? AND type = 0", 2);
        query.bindString(1, packageName);
        query.bindLong(2, user);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(query, null);
        try {
            ArrayList rows = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each record is wrapped in a StoredShortcut, so the list is untyped, unlike the
                // other readers.
                rows.add(new StoredShortcut(readRecord(cursor)));
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The stored row of one app shortcut (package, shortcut id, user), or null. */
    public final ShortcutRecord findShortcut(String packageName, String shortcutId, long user) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Shortcut WHERE package_name = ? AND shortcut_id = ? AND user = ?", 3);
        query.bindString(1, packageName);
        query.bindString(2, shortcutId);
        query.bindLong(3, user);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(query, null);
        try {
            // If several rows match, only the first one the cursor returns is read.
            return cursor.moveToFirst() ? readRecord(cursor) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The id of one app shortcut's stored row (package, shortcut id, user), or null. */
    public final Integer findId(String packageName, String shortcutId, long user) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM Shortcut WHERE package_name = ? AND shortcut_id = ? AND user = ?", 3);
        query.bindString(1, packageName);
        query.bindString(2, shortcutId);
        query.bindLong(3, user);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(query, null);
        try {
            // No match gives null, never 0, so callers can tell "absent" from an id.
            return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Keeps SQL NULL as Java null, where getString's handling of NULL would depend on the cursor.
     */
    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Same NULL handling as string, for byte columns.
     */
    private static byte[] blob(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getBlob(index);
    }

    /** The stored shortcut rows of one user (its serial number), in id order. */
    public final java.util.List<ShortcutRecord> queryById(long userSerial) {
        // ORDER BY id returns rows in ascending id order; getShortcuts gives no order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Shortcut WHERE user = ? ORDER BY id", 1);
        query.bindLong(1, userSerial);
        return readRecords(query);
    }

    /** Every stored shortcut row, in id order. */
    public final java.util.List<ShortcutRecord> queryAll() {
        return readRecords(RoomSQLiteQuery.acquire("SELECT * FROM Shortcut ORDER BY id", 0));
    }

    /**
     * Shared body of the ordered queries: it consumes the acquired query, which must not be reused
     * after this returns.
     */
    private java.util.List<ShortcutRecord> readRecords(RoomSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(query, null);
        try {
            ArrayList<ShortcutRecord> records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                records.add(readRecord(cursor));
            }
            return records;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Stores the shortcut rows (the DAO's insert-or-replace statement) in one transaction off the main thread, as Room
     * runs a suspending DAO call; their row ids come back. ShortcutDaoContinuation is its frame.
     */
    public final Object statement(java.util.List<ShortcutRecord> records, kotlin.coroutines.Continuation completion) {
        // A frame with its top bit set is this method's own continuation being resumed; clearing
        // the bit leaves the state number for the switch. Any other continuation belongs to the
        // caller, so a new frame wraps it.
        ShortcutDaoContinuation frame;
        if (completion instanceof ShortcutDaoContinuation
                && (((ShortcutDaoContinuation) completion).stateFlags & Integer.MIN_VALUE) != 0) {
            frame = (ShortcutDaoContinuation) completion;
            frame.stateFlags -= Integer.MIN_VALUE;
        } else {
            frame = new ShortcutDaoContinuation(this, completion);
        }
        // State 0 is the first call, and state 1 is the resume after the insert.
        switch (frame.stateFlags) {
            case 0:
                kotlin.ResultKt.throwOnFailure(frame.result);
                // The DAO and database are kept in the frame so they outlive the suspension.
                frame.shortcutDao = this;
                frame.database = this.db;
                frame.stateFlags = 1;
                // With inTransaction true, Room runs the insert inside a transaction on its
                // transaction executor. The call returns either COROUTINE_SUSPENDED, which is
                // passed up as is, or the id list straight away.
                return androidx.room.CoroutinesRoom.execute(this.db, true,
                        () -> this.shortcutDao.insertAndReturnIdsList(records), frame);
            case 1:
                // On resume the insert's outcome is in frame.result: a failure is rethrown,
                // otherwise the id list is returned.
                kotlin.ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                // Any other state means the frame was resumed without this method having started
                // it.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
