package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogManagerImpl;

/**
 * The settings a dialog shown by DialogController.showDialog works with: the showing manager's
 * settings, kept together with that manager so changes made through the dialog are the manager's.
 */
public final class SettingsProxy {
    public final DialogManagerImpl manager;
    public final SharedPreferences settings;

    public SettingsProxy(DialogManagerImpl manager, SharedPreferences settings) {
        this.manager = manager;
        this.settings = settings;
    }
}
