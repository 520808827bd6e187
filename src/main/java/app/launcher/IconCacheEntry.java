package app.launcher;

import dralalio.launcher.settings.SettingsActivity;

/**
 * The settings screens' factory the settings view model keeps across activity instances (SettingsActivity): it makes
 * each screen's PrefBuilder and the controller that shows it, and counts refreshes (onStart) so a controller can tell
 * that the values it shows may be stale. KeepDisabledAction's "keep disabled" dialog previews the pro purchase
 * through its {@code autoDismiss} handle.
 */
public class IconCacheEntry {
    /** The pro purchase handle the feature-preview dialogs show (KeepDisabledAction). */
    public final KeyHandler autoDismiss;
    /** Incremented by every refresh(); 0 until the first one. */
    public int generation;

    public IconCacheEntry(KeyHandler autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /** The builder of a screen's entries: it writes into the given root screen. */
    public PrefBuilder createBuilder(SettingsActivity activity, PrefScreen screen) {
        return new PrefBuilder(screen);
    }

    /** The controller that shows the given screen in the activity. */
    public core.SettingsController createController(SettingsActivity activity, OnboardingCallbacks screen) {
        return new core.SettingsController(activity, screen);
    }

    /** Marks the shown values as stale (the activity came back to the front). */
    public void refresh() {
        generation++;
    }
}
