/*
 * Keeps events waiting for upload, plus per-source and per-reason counts of dropped events, in a
 * SQLite database at schema version 2. Callers get the writable database through getDatabase and
 * run their work inside a transaction. They either use execute, or follow the read-then-write
 * pattern that recordDroppedEvent uses. contextKey and toIdList build the argument strings that
 * queries on the events table bind or splice in. A version change throws both tables away instead
 * of migrating them.
 */
package app.launcher;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.util.Iterator;

/**
 * The events waiting for upload and the counts of dropped ones, in a local SQLite database.
 */
public final class LocalEventStore extends SQLiteOpenHelper {

    public LocalEventStore(Context context) {
        // Version 2 is the schema version. Opening a file created at a different version triggers
        // onUpgrade.
        super(context, "com.google.android.datatransport.events", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL, payload BLOB NOT NULL,"
                + " backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT NOT NULL)");
        // The composite primary key allows one row per log source and reason, and
        // recordDroppedEvent relies on this when it chooses between update and insert.
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY(log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade loses every stored event and every dropped count, then recreates the tables
        // empty.
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL("DROP TABLE IF EXISTS log_event_dropped");
        onCreate(db);
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** The event ids as an SQL list, e.g. "(1, 2, 3)". */
    public static String toIdList(Iterable events) {
        StringBuilder sb = new StringBuilder("(");
        Iterator it = events.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            // The comma goes only between items, so an empty iterable gives "()" and ids 1, 2, 3
            // give "(1,2,3)" with no spaces.
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    /** Adds the record's count to the dropped events of its log source and reason. */
    public void recordDroppedEvent(DroppedEventRecord record) {
        SQLiteDatabase db = getDatabase();
        String[] key = {record.logSource, Integer.toString(record.reason.code)};
        // The existence check and the write share one transaction, so a key's count is read and
        // changed together. If anything throws before setTransactionSuccessful, endTransaction
        // rolls the work back.
        db.beginTransaction();
        try {
            boolean present;
            try (Cursor c = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key)) {
                present = c.moveToFirst();
            }
            // An existing row has the count added to it: a stored 5 plus a record count of 3
            // leaves 8. A new key is inserted with the record's count as its starting total.
            if (present) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                        + " WHERE log_source = ? AND reason = ?", new Object[]{record.count, record.logSource, record.reason.code});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", record.logSource);
                values.put("reason", record.reason.code);
                values.put("events_dropped_count", record.count);
                db.insert("log_event_dropped", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The columns that key an event to its transport context: backend name, priority code, Base64 extras. */
    public static String[] contextKey(TransportContext context) {
        // Null extras become an empty string instead of null, so the array can be bound as
        // selection arguments.
        return new String[]{context.backendName, Integer.toString(PriorityCodes.toValue(context.priority)),
                context.extras == null ? "" : Base64.encodeToString(context.extras, Base64.NO_WRAP)};
    }

    /** Runs the query in one transaction of the store's database and returns its result. */
    public Object execute(RegistryQuery query) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            // If apply throws, setTransactionSuccessful is skipped, the finally block ends the
            // transaction without committing, and the exception reaches the caller.
            Object result = query.apply();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
