package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/**
 * What MorningModeScheduler hands each morning-mode task it starts: the context, the scope the
 * task's work runs in, the preferences, the tick source, the app container and the managed
 * restrictions.
 */
public final class MorningModeDependencies {
    public final Context context;
    public final CoroutineScope scope;
    public final SharedPreferences preferences;
    public final UsageStatsSource tickSource;
    public final AppDependencies container;
    public final PreferenceStore restrictions;

    public MorningModeDependencies(Context context, CoroutineScope scope, SharedPreferences preferences,
                                   UsageStatsSource tickSource, AppDependencies container, PreferenceStore restrictions) {
        this.context = context;
        this.scope = scope;
        this.preferences = preferences;
        this.tickSource = tickSource;
        this.container = container;
        this.restrictions = restrictions;
    }
}
