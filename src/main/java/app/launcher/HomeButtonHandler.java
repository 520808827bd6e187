package app.launcher;

import android.content.SharedPreferences;

/**
 * The home activity's home-button helper: it holds the launcher prompt controller the home screen
 * asks to become the default launcher, and whether Samsung's recent-apps gesture is still checked
 * for (the flag stays on until the user acknowledges the gesture dialog, which clears it here and
 * in the stored preference).
 */
public final class HomeButtonHandler {
    public final SharedPreferences prefs;
    public final LauncherPromptController promptController;
    public boolean checkSamsungRecentAppsGesture;

    public HomeButtonHandler(SharedPreferences prefs, LauncherPromptController promptController) {
        this.prefs = prefs;
        this.promptController = promptController;
        this.checkSamsungRecentAppsGesture = prefs.getBoolean("dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE", true);
    }
}
