package app.launcher;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * A DAO's suspending query, run by Room's CoroutinesRoom.execute: call() runs the bound query and
 * releases it. Kind 0 (ActivityDao.sumActivityDuration) reads the single SUM column, null when
 * the sum is NULL (no rows matched).
 */
public final class QueryTask implements Callable<Object> {
    public final Object dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public QueryTask(Object dao, RoomSQLiteQuery query, int kind) {
        if (kind != 0) {
            throw new IllegalArgumentException("No query for task kind " + kind);
        }
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(((ActivityDao) dao).database, query, false, null);
        try {
            Long sum = null;
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                sum = cursor.getLong(0);
            }
            return sum;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
