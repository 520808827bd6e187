package app.launcher;

import androidx.lifecycle.ViewModel;

import dralalio.launcher.settings.SettingsActivity;

/**
 * The settings screen's view model: the screen builder (iconCache) that outlives the activity,
 * and the activity now showing it (null once that activity is destroyed).
 */
public final class SettingsViewModel extends ViewModel {
    public final IconCacheEntry iconCache;
    public SettingsActivity activity;

    public SettingsViewModel(IconCacheEntry iconCache) {
        this.iconCache = iconCache;
    }
}
