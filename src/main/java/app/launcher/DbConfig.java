package app.launcher;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room's open-helper settings (LauncherSuspendLambda kind 2 builds the DatabaseHelper from them): the database file,
 * whether it lives in the no-backup directory, its callback, whether data loss is allowed on recovery, and WAL.
 */
public final class DbConfig {
    public final Context context;
    public final String fileName;
    public final SupportSQLiteOpenHelper.Callback factory;
    public final boolean noBackup;
    /** allowDataLossOnRecovery: a corrupt database may be deleted and recreated. */
    public final boolean errorHandler;
    public boolean writeAheadLogging;

    public DbConfig(Context context, String fileName, SupportSQLiteOpenHelper.Callback factory, boolean noBackup, boolean errorHandler) {
        this.context = context;
        this.fileName = fileName;
        this.factory = factory;
        this.noBackup = noBackup;
        this.errorHandler = errorHandler;
    }
}
