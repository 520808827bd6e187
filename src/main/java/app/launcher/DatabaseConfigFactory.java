/*
 * Builds SQLite open helpers from a configuration and always places the database in the no-backup
 * directory. It checks the callback and the name first, then hands both, with the held context, to
 * FrameworkSQLiteOpenHelper.
 */
package app.launcher;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

public final class DatabaseConfigFactory implements SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public DatabaseConfigFactory(Context context) {
        this.context = context;
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configParams) {
        Context context = this.context;
        String name = configParams.name;
        SupportSQLiteOpenHelper.Callback callback = configParams.callback;
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.".toString());
        }
        // Null and empty names both fail: null keeps the default true, and "" gives length 0, so
        // either one throws.
        boolean nameMissing = true;
        if (name != null) {
            nameMissing = name.length() == 0;
        }
        if (nameMissing) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
        // The fourth argument selects the no-backup directory, which is why a named database is
        // required.
        return new FrameworkSQLiteOpenHelper(context, name, callback, true, true);
    }
}
