package app.launcher;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import launcher.PackageInfoBase;

/**
 * The Feed table's DAO: the database its queries run on and its shared statements
 * (`statements` stamps uploaded rows, `clearStatement` deletes every row).
 */
public final class FeedQueries {
    public final AppDatabase database;
    public final SharedSQLiteStatement statements;
    public final SharedSQLiteStatement clearStatement;

    public FeedQueries(AppDatabase database, SharedSQLiteStatement statements, SharedSQLiteStatement clearStatement) {
        this.database = database;
        this.statements = statements;
        this.clearStatement = clearStatement;
    }

    /**
     * Replaces one feed's rows (ReplaceItemsTask, inside the caller's transaction): deletes the Feed rows of
     * that source and kind, then writes one row per item at its position, keyed by the item's ItemId.
     */
    public static void replaceFeeds(FeedQueries queries, int source, int kind, java.util.List items) {
        AppDatabase database = queries.database;
        database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement delete = database.compileStatement("DELETE FROM Feed WHERE id = ? AND type = ?");
        try {
            delete.bindLong(1, source);
            delete.bindLong(2, kind);
            delete.executeUpdateDelete();
        } finally {
            try {
                delete.close();
            } catch (Exception ignored) {
            }
        }
        FeedRowWriter writer = new FeedRowWriter(database, 0);
        java.util.ArrayList<FeedRow> rows = new java.util.ArrayList<>(items.size());
        for (int index = 0; index < items.size(); index++) {
            ItemId key = ((launcher.PackageInfoBase) items.get(index)).getItemKey();
            rows.add(new FeedRow(source, kind, key, index, 0L, 0));
        }
        writer.insert(rows);
    }
}
