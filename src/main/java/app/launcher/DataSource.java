package app.launcher;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;

/**
 * Data access for the Shortcut table (the DAO `Database.shortcutDao()` gives). `shortcutDao` is its
 * insert-or-replace adapter; readers run their own queries and transactions on `db`.
 */
public final class DataSource {
    public final AppDatabase db;
    public final ShortcutInsertAdapter shortcutDao;

    public DataSource(AppDatabase db) {
        this.db = db;
        this.shortcutDao = new ShortcutInsertAdapter(db, 0);
    }

    /** The ids of every stored shortcut row. */
    public final ArrayList<Integer> getShortcutIds() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM Shortcut", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = this.db.query(query, null);
        try {
            ArrayList<Integer> ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
            return ids;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Deletes every shortcut row. */
    public final void clear() {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.db.compileStatement("DELETE FROM Shortcut");
        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
