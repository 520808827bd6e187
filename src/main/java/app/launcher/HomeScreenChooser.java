package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * The advanced settings page's "default home app" row (SettingsActionListener's default action): opens the system's
 * choice of the home app, so the user can make the launcher the default.
 */
public final class HomeScreenChooser {
    public final Context context;

    public HomeScreenChooser(Context context) {
        this.context = context;
    }

    public void open(View view) {
        Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LabelUtils.launchIntent(view != null ? view.getContext() : context, intent, view);
    }
}
