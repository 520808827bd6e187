/*
 * Inserts one Activity row from the held row's five values and returns Unit. The insert runs
 * inside a begin/end transaction pair on the DAO's database. The statement is closed before that
 * transaction ends, whether the insert succeeds or throws.
 */
package app.launcher;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one Activity row through the DAO's database (ScheduleCheckSuspend runs it in a Room
 * transaction); kind is the caller's task number, kept for the log.
 */
public final class ActivityTask implements Callable<Object> {
    public final ActivityDao dao;
    public final int kind;
    public final ActivityRow row;

    public ActivityTask(ActivityDao dao, int kind, ActivityRow row) {
        this.dao = dao;
        this.kind = kind;
        this.row = row;
    }

    @Override
    public final Object call() {
        AppDatabase database = this.dao.database;
        // The statement is compiled before the transaction begins. The bind indices 1 to 5 follow
        // the column list in order: type, time_zone_offset, flags, start_time, duration.
        SupportSQLiteStatement statement = database.compileStatement(
                "INSERT INTO Activity (type, time_zone_offset, flags, start_time, duration) VALUES (?, ?, ?, ?, ?)");
        statement.bindLong(1, this.row.type);
        statement.bindLong(2, this.row.timeZoneOffset);
        statement.bindLong(3, this.row.flags);
        statement.bindLong(4, this.row.startTime);
        statement.bindLong(5, this.row.duration);
        // setTransactionSuccessful is reached only when executeInsert returns, so a throwing
        // insert leaves endTransaction to roll the row back.
        database.beginTransaction();
        try {
            statement.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            // A failing close is swallowed here so that endTransaction below still runs and the
            // transaction is not left open.
            try {
                statement.close();
            } catch (IOException ignored) {
            }
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
