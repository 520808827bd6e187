/*
 * Reads and writes rows of the App table through a Room database, mapping each row to an AppEntry
 * or to a single column such as an id or icon blob. Every read follows one path: acquire a pooled
 * RoomSQLiteQuery, bind parameters in placeholder order, assert no suspending transaction is
 * active, run the query, copy cursor values out, then close the cursor and release the query in a
 * finally block. Writes run between beginTransaction and endTransaction, marked successful only
 * after the statement returns, so a thrown exception rolls the change back. All methods share the
 * one database handle and the statement helpers built once in the constructor.
 */
package app.launcher;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds no per-call state beyond the database and helper objects, so each query method is
 * independent and may be called in any order.
 */
public final class AppDao {
    /**
     * Shared handle used for every query, statement compilation and transaction in this class.
     */
    public final AppDatabase database;
    /**
     * Used only by insertApps, which calls its insert method with a whole list inside one
     * transaction.
     */
    public final StatementAdapter insertionAdapter;
    public final UpdateStatementAdapter updateAdapter;
    /**
     * Supplies the reusable statement that deleteAll acquires and must hand back through release
     * once done.
     */
    public final DeleteQuery deleteAdapter;

    /**
     * Builds each helper against the same database as the DAO itself, so their statements join
     * this DAO's transactions.
     */
    public AppDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertionAdapter = new StatementAdapter(this, appDatabase, 7);
        this.updateAdapter = new UpdateStatementAdapter(this, appDatabase, 1);
        this.deleteAdapter = new DeleteQuery(this, appDatabase, 1);
    }

    /**
     * Executes the statement held by deleteAdapter inside its own transaction and returns nothing
     * about how many rows changed.
     */
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteAdapter.acquire();
        // The statement is acquired before the transaction opens and released only after
        // endTransaction, so it is never returned while still in use.
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(acquire);
        }
    }

    /**
     * Returns the id of the first row matching package, class and user, or null when nothing
     * matches or the id is NULL.
     */
    public final Integer findAppId(String str, String str2, long j) {
        // The three (?) placeholders are filled by index 1 to 3 in the order they appear; the
        // count passed must equal the number of placeholders.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT id FROM App\n        WHERE package_name = (?)\n            AND class_name = (?)\n            AND user = (?)\n        ", 3);
        // A null argument is bound as SQL NULL, and since "= NULL" never matches in SQL, a null
        // package or class makes the lookup return null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        if (str2 == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str2);
        }
        acquire.bindLong(3, j);
        this.database.assertNotSuspendingTransaction();
        // The null second argument means the query runs without a cancellation signal.
        Cursor query = this.database.query(acquire, null);
        try {
            Integer num = null;
            // Only the first row is read; if several rows share package, class and user, which id
            // comes back depends on SQLite's row order.
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    num = Integer.valueOf(query.getInt(0));
                }
            }
            return num;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Lists every row for one package and user, which may be several when the package has more
     * than one class name; returns an empty list if none match.
     */
    public final ArrayList findAppsByPackage(String str, long j) {
        String str2 = str;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT * FROM App\n        WHERE package_name = (?)\n            AND user = (?)\n        ", 2);
        if (str2 == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str2);
        }
        acquire.bindLong(2, j);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire, null);
        try {
            // Column positions are looked up by name once before the loop, so the mapping does not
            // rely on the column order of SELECT *; a missing column throws here.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "package_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "class_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "user");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "flags");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "icon_color");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "version_code");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "install_date");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "added_to_db_date");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "last_updated_date");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "usage");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "store_cat");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "categories");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "rank");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "custom_icon_id");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "label");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "normalized_label");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "icon");
            // Initial capacity is set from the row count so the list does not grow during the
            // loop.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int i = query.getInt(columnIndexOrThrow);
                String str3 = null;
                String string = !query.isNull(columnIndexOrThrow2) ? query.getString(columnIndexOrThrow2) : null;
                if (!query.isNull(columnIndexOrThrow3)) {
                    str3 = query.getString(columnIndexOrThrow3);
                }
                // Fifteen columns go through the constructor while label, normalized label and
                // icon are set afterwards; custom_icon_id is the only numeric column kept
                // nullable, as a Long.
                AppEntry appEntry = new AppEntry(i, string, str3, query.getLong(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8), query.getLong(columnIndexOrThrow9), query.getLong(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : Long.valueOf(query.getLong(columnIndexOrThrow15)));
                String string2 = !query.isNull(columnIndexOrThrow16) ? query.getString(columnIndexOrThrow16) : null;
                appEntry.label = string2;
                appEntry.normalizedLabel = !query.isNull(columnIndexOrThrow17) ? query.getString(columnIndexOrThrow17) : null;
                // A NULL icon column stays null instead of becoming an empty array, so callers can
                // tell "no icon" from an empty blob.
                appEntry.icon = !query.isNull(columnIndexOrThrow18) ? query.getBlob(columnIndexOrThrow18) : null;
                arrayList.add(appEntry);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns the full entry for one package, class and user, or null when no row matches; both
     * strings are bound with bindString, without the null branch the other lookups use.
     */
    public final AppEntry findApp(String str, String str2, long j) {
        AppEntry appEntry;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT * FROM App\n        WHERE package_name = (?)\n            AND class_name = (?)\n            AND user = (?)\n        ", 3);
        acquire.bindString(1, str);
        acquire.bindString(2, str2);
        acquire.bindLong(3, j);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "package_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "class_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "user");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "flags");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "icon_color");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "version_code");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "install_date");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "added_to_db_date");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "last_updated_date");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "usage");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "store_cat");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "categories");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "rank");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "custom_icon_id");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "label");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "normalized_label");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "icon");
            // Only the first row becomes an entry; any further matches are left unread.
            if (query.moveToFirst()) {
                int i = query.getInt(columnIndexOrThrow);
                String str3 = null;
                String string = !query.isNull(columnIndexOrThrow2) ? query.getString(columnIndexOrThrow2) : null;
                if (!query.isNull(columnIndexOrThrow3)) {
                    str3 = query.getString(columnIndexOrThrow3);
                }
                appEntry = new AppEntry(i, string, str3, query.getLong(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8), query.getLong(columnIndexOrThrow9), query.getLong(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : Long.valueOf(query.getLong(columnIndexOrThrow15)));
                String string2 = !query.isNull(columnIndexOrThrow16) ? query.getString(columnIndexOrThrow16) : null;
                appEntry.label = string2;
                appEntry.normalizedLabel = !query.isNull(columnIndexOrThrow17) ? query.getString(columnIndexOrThrow17) : null;
                appEntry.icon = query.isNull(columnIndexOrThrow18) ? null : query.getBlob(columnIndexOrThrow18);
            } else {
                appEntry = null;
            }
            return appEntry;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Loads the whole table into an array whose length is the cursor's row count, so an empty
     * table yields a zero-length array rather than null.
     */
    public final AppEntry[] getAllApps() {
        AppEntry[] appEntryArr;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM App", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "package_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "class_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "user");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "flags");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "icon_color");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "version_code");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "install_date");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "added_to_db_date");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "last_updated_date");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "usage");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "store_cat");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "categories");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "rank");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "custom_icon_id");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "label");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "normalized_label");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "icon");
            // Sizing from getCount works because the loop visits exactly that many rows, leaving
            // no null slots; for example a table of 3 rows fills indexes 0, 1 and 2.
            appEntryArr = new AppEntry[query.getCount()];
            int i = 0;
            while (query.moveToNext()) {
                int i2 = query.getInt(columnIndexOrThrow);
                String str = null;
                String string = !query.isNull(columnIndexOrThrow2) ? query.getString(columnIndexOrThrow2) : null;
                if (!query.isNull(columnIndexOrThrow3)) {
                    str = query.getString(columnIndexOrThrow3);
                }
                AppEntry appEntry = new AppEntry(i2, string, str, query.getLong(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8), query.getLong(columnIndexOrThrow9), query.getLong(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : Long.valueOf(query.getLong(columnIndexOrThrow15)));
                String string2 = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                appEntry.label = string2;
                appEntry.normalizedLabel = query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17);
                appEntry.icon = query.isNull(columnIndexOrThrow18) ? null : query.getBlob(columnIndexOrThrow18);
                // i is the next free slot and advances once per row read.
                appEntryArr[i] = appEntry;
                i++;
            }
        } finally {
            query.close();
            acquire.release();
        }
        // The return sits after the finally block, so the cursor is closed and the query released
        // before the array reaches the caller.
        return appEntryArr;
    }

    /**
     * Fetches only the icon blob for one id, avoiding the cost of mapping every column; returns
     * null when the id is absent or its icon is NULL.
     */
    public final byte[] getIconById(int i) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT icon FROM App\n        WHERE id = (?)\n        ", 1);
        // The int id widens to long because bindLong is the only integer binder.
        acquire.bindLong(1, i);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire, null);
        try {
            byte[] bArr = null;
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    bArr = query.getBlob(0);
                }
            }
            return bArr;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Same icon lookup keyed by component; a null class name is bound as NULL and therefore
     * matches no row, giving null.
     */
    public final byte[] getIconByComponent(String str, String str2, long j) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT icon FROM App\n        WHERE package_name = (?)\n            AND class_name = (?)\n            AND user = (?)\n        ", 3);
        acquire.bindString(1, str);
        if (str2 == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str2);
        }
        acquire.bindLong(3, j);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire, null);
        try {
            byte[] bArr = null;
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    bArr = query.getBlob(0);
                }
            }
            return bArr;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns the ids of all rows for a package and user as a primitive array, empty when nothing
     * matches.
     */
    public final int[] findIdsByPackage(String str, long j) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT id FROM App\n        WHERE package_name = (?) AND user = (?)\n        ", 2);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, j);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire, null);
        try {
            // The array length equals the row count, so every index is written exactly once by the
            // loop below.
            int[] iArr = new int[query.getCount()];
            int i = 0;
            while (query.moveToNext()) {
                iArr[i] = query.getInt(0);
                i++;
            }
            return iArr;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Wraps the helper's insert in one transaction so that if any entry fails, none of the list is
     * kept.
     */
    public final void insertApps(ArrayList arrayList) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(arrayList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes all rows whose id is in the given list, building the IN clause to fit the list size;
     * each element must be an Integer or the cast below throws.
     */
    public final void deleteApps(ArrayList arrayList) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder m = new StringBuilder();
        m.append("DELETE FROM App WHERE id IN (");
        // one "?" per id to delete
        StringUtil.appendPlaceholders(m, arrayList.size());
        m.append(")");
        // A fresh statement is compiled on every call because its SQL text changes with the number
        // of ids.
        SupportSQLiteStatement compileStatement = this.database.compileStatement(m.toString());
        Iterator it = arrayList.iterator();
        int i = 1;
        // Binding indexes start at 1 and follow the list's iteration order; for ids [4, 9], 4 is
        // bound to index 1 and 9 to index 2.
        while (it.hasNext()) {
            compileStatement.bindLong(i, ((Integer) it.next()).intValue());
            i++;
        }
        // The transaction opens only after every id is bound, so a binding or cast failure throws
        // before any transaction exists.
        this.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
