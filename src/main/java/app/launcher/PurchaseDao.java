/*
 * Room data access object for the Purchase table; it reads every row into Purchase objects and
 * holds an insertion adapter built over the same database.
 */
package app.launcher;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

public final class PurchaseDao {

    public final StatementAdapter insertionAdapter;
    public final AppDatabase mDb;

    public PurchaseDao(AppDatabase appDatabase) {
        this.mDb = appDatabase;
        this.insertionAdapter = new StatementAdapter(this, appDatabase, 11);
    }

    public final ArrayList getAllPurchases() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Purchase", 0);
        AppDatabase lazyHeaderView = this.mDb;
        // Room throws here if called on the main thread, so this query must run on a background
        // thread.
        lazyHeaderView.assertNotMainThread();
        Cursor query = lazyHeaderView.query(acquire, null);
        try {
            int columnIndexOrThrow;
            // Columns are resolved by name once, before the loop, and each row is then read by
            // index.
            int columnIndex = CursorUtil.getColumnIndex(query, "purchase_token");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "sku");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "purchase_time");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "order_id");
            int columnIndex5 = CursorUtil.getColumnIndex(query, "jwt");
            int columnIndex6 = CursorUtil.getColumnIndex(query, "flags");
            // Sized to the row count, so the list needs no resizing while it fills.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String str = null;
                // The text columns map SQL NULL to Java null, while purchase_time and flags are
                // read as primitives with no null check.
                String string = !query.isNull(columnIndex) ? query.getString(columnIndex) : null;
                if (!query.isNull(columnIndex2)) {
                    str = query.getString(columnIndex2);
                }
                long j = query.getLong(columnIndex3);
                String string2 = !query.isNull(columnIndex4) ? query.getString(columnIndex4) : null;
                String string3 = null;
                if (!query.isNull(columnIndex5)) {
                    columnIndexOrThrow = columnIndex6;
                    string3 = query.getString(columnIndex5);
                } else {
                    columnIndexOrThrow = columnIndex6;
                }
                int i = query.getInt(columnIndexOrThrow);

                Purchase purchase = new Purchase(string, str, j, string2, string3, i);
                arrayList.add(purchase);
            }
            // The cursor is closed and the pooled query released on both success and failure.
            query.close();
            acquire.release();
            return arrayList;
        } catch (Throwable th) {
            query.close();
            acquire.release();
            throw th;
        }
    }

}
