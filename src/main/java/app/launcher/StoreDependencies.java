/*
 * Groups SharedPreferences with six store-style collaborators into one immutable holder so they
 * travel together. All fields are public and final.
 */
package app.launcher;

import android.content.SharedPreferences;

public final class StoreDependencies {

    public final SharedPreferences preferences;

    public final AppMapHolder iconCache;

    public final FeatureFlags iconShapeStore;

    public final AnalyticsTracker shortcutStore;

    public final ChangeListener widgetStore;

    public final IconStore layoutStore;

    public final DiModuleF searchStore;

    /**
     * Each argument is assigned to the field of the same position without checks, so the holder
     * shares the caller's references, including any nulls.
     */
    public StoreDependencies(SharedPreferences preferences,
                      AppMapHolder iconCache,
                      FeatureFlags iconShapeStore,
                      AnalyticsTracker shortcutStore,
                      ChangeListener widgetStore,
                      IconStore layoutStore,
                      DiModuleF searchStore) {
        this.preferences = preferences;
        this.iconCache = iconCache;
        this.iconShapeStore = iconShapeStore;
        this.shortcutStore = shortcutStore;
        this.widgetStore = widgetStore;
        this.layoutStore = layoutStore;
        this.searchStore = searchStore;
    }
}
