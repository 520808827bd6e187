/*
 * Data-access object for the Activity table. The constructor builds a statement adapter and a
 * delete statement on the given database. sumActivityDuration binds its range into a summing query
 * and hands it to CoroutinesRoom.execute, which runs a QueryTask and delivers the result through
 * the caller's continuation.
 */
package app.launcher;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;

public final class ActivityDao {
    public final AppDatabase database;
    public final StatementAdapter entityAdapter;
    public final DeleteQuery statement;

    public ActivityDao(AppDatabase database) {
        this.database = database;
        entityAdapter = new StatementAdapter(this, database, 13);
        statement = new DeleteQuery(this, database, 2);
    }

    // Sums the overlap of type 1 activities (1 ms to 3 h long) with the range [from, to].
    public final Object sumActivityDuration(long from, long to, Continuation continuation) {
        // Each matching row adds the part of it that lies inside the range. For example,
        // start_time 100 with duration 50 and range [120, 200] adds MIN(150, 200) - MAX(100, 120)
        // = 30. If no rows match, SQL SUM yields NULL rather than 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "\n        SELECT SUM(\n            MIN((start_time + duration), (?)) - MAX(start_time, (?))\n        )\n        FROM Activity\n        WHERE type = 1\n            AND start_time <= (?)\n            AND (start_time + duration) >= (?)\n            AND (duration) BETWEEN 1\n                                        AND 10800000;\n        ", 4);
        // Placeholders are 1-based and appear in the SQL in the order to, from, to, from, so these
        // four binds must keep this order.
        query.bindLong(1, to);
        query.bindLong(2, from);
        query.bindLong(3, to);
        query.bindLong(4, from);
        // A fresh signal is made per call, so cancelling the coroutine can abort only this query.
        CancellationSignal signal = new CancellationSignal();
        QueryTask task = new QueryTask(this, query, 0);
        return CoroutinesRoom.execute(database, false, signal, task, continuation);
    }
}
