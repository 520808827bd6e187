/*
 * Bundles nine collaborators into public final fields set once by the constructor. Nothing is
 * checked or derived, so readers get exactly what the caller passed, null included. Field names
 * don't follow their types (settings holds a ProBadgeTracker, delayedTask a SettingsStore3), so go
 * by the type.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/** What the settings screens share with their children (BaseScreen's parent): context, prefs, state scope, collaborators. */
public class SettingsStore5 {
    public final BaseStore stateStore;
    public final Context context;
    public final SharedPreferences preferences;
    public final ProBadgeTracker settings;
    public final KeyHandler lifecycleRegistry;
    public final SettingsStore3 delayedTask;
    public final OnboardingViewModel fragmentTracker;
    public final ScopeProvider scope;
    public final ScreenListener listener;

    /**
     * The nine parameter types all differ, so passing them in the wrong order fails to compile.
     */
    public SettingsStore5(BaseStore stateStore, Context context, SharedPreferences preferences, ProBadgeTracker settings,
            KeyHandler lifecycleRegistry, SettingsStore3 delayedTask, OnboardingViewModel fragmentTracker,
            ScopeProvider scope, ScreenListener listener) {
        this.stateStore = stateStore;
        this.context = context;
        this.preferences = preferences;
        this.settings = settings;
        this.lifecycleRegistry = lifecycleRegistry;
        this.delayedTask = delayedTask;
        this.fragmentTracker = fragmentTracker;
        this.scope = scope;
        this.listener = listener;
    }
}
