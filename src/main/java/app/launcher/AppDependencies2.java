/*
 * Bundles a coroutine scope, an Android Context, SharedPreferences and five further collaborators
 * into one immutable holder so they can be passed around as a unit. Every field is public and
 * final, so the set is fixed once the object exists.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

public final class AppDependencies2 {

    public final CoroutineScope scope;

    public final Context context;

    public final SharedPreferences preferences;

    public final ConstantsHolder themeSettings;

    public final ColorStore colorStore;

    public final AppServices iconPackStore;

    public final EventDispatcher fontStore;

    public final ProBadgeTracker animationStore;

    /**
     * Arguments go to fields one-to-one in the same order with no checks, so the caller's
     * references, nulls included, are stored exactly as given.
     */
    public AppDependencies2(CoroutineScope scope,
                     Context context,
                     SharedPreferences preferences,
                     ConstantsHolder themeSettings,
                     ColorStore colorStore,
                     AppServices iconPackStore,
                     EventDispatcher fontStore,
                     ProBadgeTracker animationStore) {
        this.scope = scope;
        this.context = context;
        this.preferences = preferences;
        this.themeSettings = themeSettings;
        this.colorStore = colorStore;
        this.iconPackStore = iconPackStore;
        this.fontStore = fontStore;
        this.animationStore = animationStore;
    }
}
