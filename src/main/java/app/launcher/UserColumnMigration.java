package app.launcher;

import android.content.Context;

/**
 * The database migration that adds a user column to the shortcut, widget, app and NSC tables
 * (the current user's serial number from context is the default for existing rows; the work is
 * DialogContinuation kind 25).
 */
public final class UserColumnMigration {
    public final Context context;

    public UserColumnMigration(Context context) {
        this.context = context;
    }
}
