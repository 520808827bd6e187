package app.launcher;

import androidx.room.SharedSQLiteStatement;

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
}
