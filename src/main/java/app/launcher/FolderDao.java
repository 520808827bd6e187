package app.launcher;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

/**
 * The launcher's folders as LauncherSnapshot reads them at start. The schema holds no Folder table: a folder is a group
 * of the Feed table (its id files the group's rows), so getAll lists the distinct Feed ids in order.
 */
public final class FolderDao {
    public final AppDatabase database;

    public FolderDao(AppDatabase database) {
        this.database = database;
    }

    public final ArrayList<Integer> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT id FROM Feed ORDER BY id", 0);
        Cursor cursor = this.database.query(query, null);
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

    /** Deletes every folder: all of the Feed table's rows (AppListLoader2's rebuild of the stored lists). */
    public final void clear() {
        this.database.getOpenHelper().getWritableDatabase().compileStatement("DELETE FROM Feed").executeUpdateDelete();
    }
}
