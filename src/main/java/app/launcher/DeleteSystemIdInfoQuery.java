/*
 * Room shared statement that deletes SystemIdInfo rows for a work spec. The SQL text depends on
 * queryType, which is fixed when the statement is built.
 */
package app.launcher;

import androidx.room.SharedSQLiteStatement;

public final class DeleteSystemIdInfoQuery extends SharedSQLiteStatement {
    public final int queryType;

    public DeleteSystemIdInfoQuery(AppDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public String createQuery() {
        switch (queryType) {
            case 0:
                // Type 0 binds two parameters, work_spec_id then generation; any other value binds
                // only work_spec_id.
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            default:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
        }
    }
}
