package app.launcher;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the calendar can be read (the calendar sheet's events switch and its filter, DismissRunnable kinds 3 and 4):
 * ready once the user granted READ_CALENDAR.
 */
public final class CalendarAccess {
    public final Context context;

    public CalendarAccess(Context context) {
        this.context = context;
    }

    public boolean isReady() {
        return context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }
}
