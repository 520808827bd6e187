package app.launcher;

import android.database.Cursor;

/**
 * Reads a cursor through a mapper and always closes it afterwards.
 */
public final class CursorHelper {
    private CursorHelper() {
    }

    public static Object map(Cursor cursor, ValueMapper mapper) {
        try {
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
