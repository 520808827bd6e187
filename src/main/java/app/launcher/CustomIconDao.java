/*
 * Reads and changes rows of the CustomIcon table through a Room database. findById maps one row
 * into a ShortcutInfo2, while updateItem and deleteForItem each run one write statement inside
 * their own transaction. Pooled resources are returned in finally blocks whether the work succeeds
 * or throws. updateItem reuses a shared statement taken from a holder, while deleteForItem
 * compiles and closes a fresh one on each call.
 */
package app.launcher;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CustomIconDao {
    /**
     * Database that every query and statement here runs on; the adapter and holders below are all
     * built from it.
     */
    public final AppDatabase __db;
    public final StatementAdapter __insertionAdapterOfCustomIcon;
    public final StatementHolder __preparedStmtOfClear;
    public final StatementHolder __preparedStmtOfDelete;
    public final StatementHolder __preparedStmtOfInsert;
    public final StatementHolder __preparedStmtOfUpdate;

    public CustomIconDao(AppDatabase __db) {
        this.__db = __db;
        // The adapter also receives this DAO. Each holder below gets the same database and a
        // different int, and in this constructor that int is the only thing that sets them apart.
        this.__insertionAdapterOfCustomIcon = new StatementAdapter(this, __db, 8);
        this.__preparedStmtOfInsert = new StatementHolder(__db, 0);
        this.__preparedStmtOfUpdate = new StatementHolder(__db, 1);
        this.__preparedStmtOfDelete = new StatementHolder(__db, 2);
        this.__preparedStmtOfClear = new StatementHolder(__db, 3);
    }

    public final ShortcutInfo2 findById(long iconId) {
        // Acquires a pooled query with one argument slot; the finally block releases it back to
        // the pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CustomIcon WHERE id = (?)", 1);
        query.bindLong(1, iconId);
        this.__db.assertNotSuspendingTransaction();
        ShortcutInfo2 icon = null;
        Cursor cursor = this.__db.query(query, null);
        try {
            // Column indexes are looked up by name, so column order in the table does not matter;
            // a missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_resource_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_package_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "icon_class_name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "source_ippn");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "launcher_ippn");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "item_type");
            // Only the first row is read. With no match the cursor is empty, icon stays null, and
            // the method returns null.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(columnIndexOrThrow);
                // Text columns may be NULL and are checked first; flags, timestamp, item_id and
                // item_type are read as plain numbers.
                String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String string3 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String string4 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string5 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                int i = cursor.getInt(columnIndexOrThrow7);
                long j = cursor.getLong(columnIndexOrThrow8);
                // item_id and item_type are combined into one ItemId; the other values go to
                // ShortcutInfo2 in column order.
                icon = new ShortcutInfo2(id, new ItemId(cursor.getInt(columnIndexOrThrow9), cursor.getInt(columnIndexOrThrow10)), string, string2, string3, string4, string5, i, j);
            }
            return icon;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Binds item id, item type and icon, in that order, to the statement held in
     * __preparedStmtOfDelete, so its SQL must take exactly those three arguments.
     */
    public final void updateItem(int itemIdentifier, int itemType, String icon) {
        this.__db.assertNotSuspendingTransaction();
        SharedSQLiteStatement roomQuery = this.__preparedStmtOfDelete;
        // The acquired statement is shared through the holder and must be handed back with
        // release, which the finally block does even when the update throws.
        SupportSQLiteStatement acquire = roomQuery.acquire();
        acquire.bindLong(1, itemIdentifier);
        acquire.bindLong(2, itemType);
        acquire.bindString(3, icon);
        this.__db.beginTransaction();
        try {
            // The write commits only because setTransactionSuccessful runs before endTransaction.
            // If executeUpdateDelete throws, that call is skipped and endTransaction rolls the
            // change back.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            roomQuery.release(acquire);
        }
    }

    /** Deletes every custom icon row of one item (SettingsDispatcher kind 7's reset), whichever icon pack it was set under. */
    public final void deleteForItem(int itemIdentifier, int itemType) {
        this.__db.assertNotSuspendingTransaction();
        // Compiled fresh on each call rather than taken from a holder, so the finally block closes
        // it instead of releasing it.
        SupportSQLiteStatement statement = this.__db.compileStatement("DELETE FROM CustomIcon WHERE item_id = ? AND item_type = ?");
        statement.bindLong(1, itemIdentifier);
        statement.bindLong(2, itemType);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            try {
                statement.close();
            } catch (Exception e) {
                // A failure while closing is rethrown unchecked, and it replaces any exception
                // already leaving the try block.
                throw new RuntimeException(e);
            }
        }
    }
}
