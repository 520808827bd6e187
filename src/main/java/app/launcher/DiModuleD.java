package app.launcher;

import android.content.SharedPreferences;

/**
 * A registry type holding the app's shared preferences (OwnNotificationDismissedReceiver records the changelog version
 * seen in them when the changelog notification is dismissed).
 */
public final class DiModuleD {
    public final SharedPreferences preferences;

    public DiModuleD(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
