/*
 * Supplies the SQL for one of five shared Room statements, picked by the queryId fixed at
 * construction: stamp every Feed row's upload_timestamp, delete Feed rows by id and type, by type
 * only, or all of them, or delete a ContextualProfile by uuid.
 */
package app.launcher;

import androidx.room.SharedSQLiteStatement;

public final class FeedQuery extends SharedSQLiteStatement {
    public final int queryId;

    public FeedQuery(AppDatabase database, int queryId) {
        super(database);
        this.queryId = queryId;
    }

    @Override
    public String createQuery() {
        switch (queryId) {
            case 0:
                return "UPDATE Feed SET upload_timestamp = (?)";
            case 1:
                return "\n        DELETE FROM Feed\n            WHERE id = (?)\n                AND type = (?)\n        ";
            case 2:
                return "DELETE FROM Feed WHERE type = (?)";
            case 3:
                return "DELETE FROM Feed";
            // Any id outside 0 to 3 gets the profile delete.
            default:
                return "DELETE FROM ContextualProfile WHERE uuid = (?)";
        }
    }
}
