package app.launcher;

import android.content.SharedPreferences;

/**
 * The notification-dots onboarding page: the preferences and the look state (the settings defaults, as IconPackSettings2 names it) its preview builds a DotsSettings from
 * (OnboardingViewLambda kind 13).
 */
public final class DotsPage {
    public final SharedPreferences prefs;
    public final IconPackInit settingsDefaults;

    public DotsPage(SharedPreferences prefs, IconPackInit settingsDefaults) {
        this.prefs = prefs;
        this.settingsDefaults = settingsDefaults;
    }
}
