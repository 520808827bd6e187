package core;

/**
 * The Kotlin companion object of the settings classes (IconSettings, SettingsActivity): start opens the settings screen.
 */
public final class SettingsCompanion {
    /** Opens SettingsActivity from the view (QuickAction id 21, the settings action). */
    public void start(android.content.Context context, android.view.View view) {
        app.launcher.LabelUtils.launchActivity(context,
                new android.content.Intent(context, dralalio.launcher.settings.SettingsActivity.class), view);
    }
}
