/*
 * Room insertion adapter whose SQL and binding depend on kind. createQuery gives an INSERT OR
 * REPLACE for Feed or for ContextualProfile. bind fills the seven Feed placeholders from a
 * FeedRow, so the statement and its values stay aligned by column order.
 */
package app.launcher;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FeedRowWriter
extends EntityInsertionAdapter<Object> {
    // 0 writes Feed rows, any other value ContextualProfile rows
    public final int kind;

    @Override
    public final String createQuery() {
        switch (this.kind) {
            default: {
                // nullif stores SQL NULL in feed_type when the bound value is 0, so a feed type of
                // 0 is saved as NULL and any other value is kept.
                return "INSERT OR REPLACE INTO `ContextualProfile` (`feed_type`,`uuid`,`flags`,`creation_time`,`last_trigger_time`) VALUES (nullif(?, 0),?,?,?,?)";
            }
            case 0: 
        }
        // On a unique-constraint conflict, OR REPLACE overwrites the existing row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `Feed` (`id`,`type`,`item_index`,`upload_timestamp`,`flags`,`item_id`,`item_type`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement object, Object itemId) {
        switch (this.kind) {
            case 0: {
                // Placeholders are 1-based and follow the column list in createQuery, so
                // FeedRow.type fills id and group fills type.
                itemId = (FeedRow)itemId;
                ((SupportSQLiteStatement)object).bindLong(1, ((FeedRow)itemId).type);
                ((SupportSQLiteStatement)object).bindLong(2, ((FeedRow)itemId).group);
                ((SupportSQLiteStatement)object).bindLong(3, ((FeedRow)itemId).index);
                ((SupportSQLiteStatement)object).bindLong(4, ((FeedRow)itemId).uploadTimestamp);
                ((SupportSQLiteStatement)object).bindLong(5, ((FeedRow)itemId).flags);
                itemId = ((FeedRow)itemId).infoId;
                // Without an infoId, both item_id and item_type get NULL rather than 0, so the
                // pair is either fully set or fully empty.
                if (itemId != null) {
                    ((SupportSQLiteStatement)object).bindLong(6, ((ItemId)itemId).sub);
                    ((SupportSQLiteStatement)object).bindLong(7, ((ItemId)itemId).typ);
                    return;
                }
                ((SupportSQLiteStatement)object).bindNull(6);
                ((SupportSQLiteStatement)object).bindNull(7);
                return;
            }
        }
        AudioStreamMapper.rejectValue(itemId);
        throw null;
    }

    public FeedRowWriter(AppDatabase appDatabase, int n) {
        super(appDatabase);
        this.kind = n;
    }
}
