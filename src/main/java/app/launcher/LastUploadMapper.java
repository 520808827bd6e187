/*
 * Builds a TimeRange from the stored last metrics upload time and a held timestamp, working in two
 * modes.
 */
package app.launcher;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class LastUploadMapper implements ValueMapper {
    // 0: runs the query on a database, otherwise reads the result from a cursor
    public final int mode;
    public final long timestamp;

    @Override
    public final Object apply(Object obj) {
        long j = this.timestamp;
        switch (this.mode) {
            case 0:
                // Mode 0 queries the database, then maps the cursor through a mode 1 mapper that
                // carries the same timestamp.
                return (TimeRange) CursorHelper.map(((SQLiteDatabase) obj).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new LastUploadMapper(1, j));
            default:
                // Any nonzero mode, such as 1, reads column 0 of the next row and pairs it with
                // the held timestamp.
                Cursor cursor = (Cursor) obj;
                cursor.moveToNext();
                return new TimeRange(cursor.getLong(0), this.timestamp);
        }
    }

    public LastUploadMapper(int i, long j) {
        this.mode = i;
        this.timestamp = j;
    }
}
