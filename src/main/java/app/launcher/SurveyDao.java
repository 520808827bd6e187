package app.launcher;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * DAO of the usage survey's answers (table "Survey").
 */
public final class SurveyDao {
    public final AppDatabase database;

    public SurveyDao(AppDatabase database) {
        this.database = database;
    }

    /**
     * Checked before a write: a write must not run inside a suspending transaction.
     */
    public final void prepare() {
        database.assertNotSuspendingTransaction();
    }

    public final void insert(SurveyRow row) {
        ContentValues values = new ContentValues();
        values.put("question_type", row.type);
        values.put("question_reference", row.questionReference);
        values.put("answer", row.answer);
        values.put("timestamp", row.timestamp);
        values.put("time_zone_offset", row.timeZoneOffset);
        values.put("flags", row.flags);
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        db.insert("Survey", android.database.sqlite.SQLiteDatabase.CONFLICT_ABORT, values);
    }

    /**
     * How many survey rows are still unanswered (answer NULL).
     */
    public final int findUncompleted() {
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query("SELECT COUNT(*) FROM Survey WHERE answer IS NULL", null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
