package app.launcher;

import android.app.Activity;

/**
 * The home screen's date line; clicking it opens the system date settings from activity.
 */
public final class DateWidget {
    public final Activity activity;

    public DateWidget(Activity activity) {
        this.activity = activity;
    }
}
