/*
 * Reusable Room delete statement whose SQL text is chosen by queryType; the statement-sharing base
 * class calls createQuery when it needs the text.
 */
package app.launcher;

import androidx.room.SharedSQLiteStatement;

public final class DeleteQuery extends SharedSQLiteStatement {
  public final int queryType;

  public final Object args;

  public DeleteQuery(Object args, AppDatabase database, int queryType) {
    super(database);
    this.queryType = queryType;
    this.args = args;
  }

  @Override
  public final String createQuery() {
    switch(queryType) {
      case 0: return "DELETE FROM worktag WHERE work_spec_id=?";
      case 1: return "DELETE FROM App";
      // One bound cutoff value, so only activities that started before it are deleted.
      case 2: return "\n"
              + "        DELETE FROM Activity\n"
              + "        WHERE start_time < (?)\n"
              + "        ";
      // Any queryType other than 0, 1 or 2, including negatives, ends up clearing the Widget
      // table.
      default: return "DELETE FROM Widget ";
    }
  }
}
