/*
 * Bridges the framework SQLiteOpenHelper to a SupportSQLiteOpenHelper.Callback. Each lifecycle
 * hook the framework calls is forwarded with the raw SQLiteDatabase passed through dbRef.wrap, so
 * the callback only sees wrapped databases. The schema version the framework checks comes from the
 * callback.
 */
package app.launcher;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The framework SQLiteOpenHelper under a Room database (LauncherSuspendLambda kind 2): each lifecycle step is handed to
 * the Room callback with the database wrapped by dbRef; corruption goes to the callback too.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public final Context context;
    public final TouchHandler dbRef;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean allowDataLossOnRecovery;

    public DatabaseHelper(Context context, String name, TouchHandler dbRef, SupportSQLiteOpenHelper.Callback callback, boolean allowDataLossOnRecovery) {
        // The lambda is the DatabaseErrorHandler, which forwards corruption to the callback with
        // the wrapped database; a null cursor factory means the default cursors.
        super(context, name, null, callback.version, db -> callback.onCorruption(dbRef.wrap(db)));
        this.context = context;
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        this.callback.onConfigure(this.dbRef.wrap(db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.callback.onCreate(this.dbRef.wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The framework calls onUpgrade or onDowngrade when the stored version differs from
        // callback.version, always after onConfigure.
        this.callback.onUpgrade(this.dbRef.wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.callback.onDowngrade(this.dbRef.wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        this.callback.onOpen(this.dbRef.wrap(db));
    }
}
