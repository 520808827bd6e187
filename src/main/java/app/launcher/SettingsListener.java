package app.launcher;

/**
 * Told when the settings screen to show next has been built (SettingsActivity swaps its
 * controller for it).
 */
public interface SettingsListener {
    void onScreenModelReady(OnboardingCallbacks screen);
}
