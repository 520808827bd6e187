package app.launcher;

public final class FeedRowWriter
extends AbstractWriter {
    // 0 writes Feed rows, any other value ContextualProfile rows
    public final int kind;

    @Override
    public final String createQuery() {
        switch (this.kind) {
            default: {
                // nullif stores a feed_type of 0 as NULL.
                return "INSERT OR REPLACE INTO `ContextualProfile` (`feed_type`,`uuid`,`flags`,`creation_time`,`last_trigger_time`) VALUES (nullif(?, 0),?,?,?,?)";
            }
            case 0: 
        }
        return "INSERT OR REPLACE INTO `Feed` (`id`,`type`,`item_index`,`upload_timestamp`,`flags`,`item_id`,`item_type`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void writeTo(SqlStatement object, Object itemId) {
        switch (this.kind) {
            // Only kind 0 binds here; any other kind falls through to rejectValue and the throw.
            case 0: {
                itemId = (FeedRow)itemId;
                ((SqlStatement)object).bind(1, ((FeedRow)itemId).id);
                ((SqlStatement)object).bind(2, ((FeedRow)itemId).type);
                ((SqlStatement)object).bind(3, ((FeedRow)itemId).index);
                ((SqlStatement)object).bind(4, ((FeedRow)itemId).timestamp);
                ((SqlStatement)object).bind(5, ((FeedRow)itemId).flags);
                itemId = ((FeedRow)itemId).itemId;
                // Columns 6 and 7 come from the nested item id and are both NULL when it is
                // absent, so the row stays valid without one.
                if (itemId != null) {
                    ((SqlStatement)object).bind(6, ((ItemId)itemId).sub);
                    ((SqlStatement)object).bind(7, ((ItemId)itemId).typ);
                    return;
                }
                ((SqlStatement)object).bindNull(6);
                ((SqlStatement)object).bindNull(7);
                return;
            }
        }
        // rejectValue is expected not to return; the throw null ends the method either way.
        AudioStreamMapper.rejectValue(itemId);
        throw null;
    }

    public FeedRowWriter(AppDatabase appDatabase, int n) {
        super(appDatabase, 1);
        this.kind = n;
    }
}
