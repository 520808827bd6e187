package app.launcher;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

/**
 * Reads the stored feed rows of one kind (0: the top-level feeds, 1: their child feeds), in feed
 * order: each row's index is the feed it belongs to (the Feed table's id, which FeedStore files it
 * under), its item in item_index order.
 */
public final class ProfileDao {
    public final AppDatabase database;

    public ProfileDao(AppDatabase database) {
        this.database = database;
    }

    public final FeedRow[] getProfileItems(int kind) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Feed WHERE type = (?) ORDER BY id, item_index", 1);
        query.bindLong(1, kind);
        Cursor cursor = this.database.query(query, null);
        try {
            int id = cursor.getColumnIndexOrThrow("id");
            int type = cursor.getColumnIndexOrThrow("type");
            int itemIndex = cursor.getColumnIndexOrThrow("item_index");
            int uploadTimestamp = cursor.getColumnIndexOrThrow("upload_timestamp");
            int flags = cursor.getColumnIndexOrThrow("flags");
            int itemId = cursor.getColumnIndexOrThrow("item_id");
            int itemType = cursor.getColumnIndexOrThrow("item_type");
            ArrayList<FeedRow> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ItemId key = new ItemId(cursor.getInt(itemId), cursor.getInt(itemType));
                rows.add(new FeedRow(cursor.getInt(type), cursor.getInt(itemIndex), key, cursor.getInt(id),
                        cursor.getLong(uploadTimestamp), cursor.getInt(flags)));
            }
            return rows.toArray(new FeedRow[0]);
        } finally {
            cursor.close();
            query.release();
        }
    }
}
