package app.launcher;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of the launch log (table "Oc"): the launches of a time range, as the recent-history dialog lists them.
 */
public final class EntryDao {
    public final AppDatabase database;

    public EntryDao(AppDatabase database) {
        this.database = database;
    }

    /** The launches between from and to (launch times, inclusive), oldest first. */
    public final List<RecentItem> queryRange(long from, long to) {
        ArrayList<RecentItem> items = new ArrayList<>();
        Cursor cursor = database.getOpenHelper().getReadableDatabase().query(
                "SELECT item_type, item_id, date FROM Oc WHERE date BETWEEN ? AND ? ORDER BY date", new Object[]{from, to});
        try {
            while (cursor.moveToNext()) {
                items.add(new RecentItem(cursor.getInt(0) + "/" + cursor.getInt(1), cursor.getLong(2)));
            }
        } finally {
            cursor.close();
        }
        return items;
    }
}
