package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** The advanced settings page's shortcut to the device's own settings (SettingsActionListener action 1). */
public final class SettingsShortcuts {
    private SettingsShortcuts() {
    }

    public static void open(Context context) {
        LabelUtils.launchIntent(context, new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null);
    }
}
