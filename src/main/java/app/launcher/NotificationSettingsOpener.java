package app.launcher;

import android.content.Context;

/** Holds the context the system notification settings are opened from (the dots dialog's positive button). */
public final class NotificationSettingsOpener {
    public final Context context;

    public NotificationSettingsOpener(Context context) {
        this.context = context;
    }
}
