package app.launcher;

import android.content.SharedPreferences;

/**
 * The web search settings repository (ServiceFactory3 builds it for the registry): the profile store, the preferences
 * the suggestions engine is stored in, the search engine manager and the dialog manager its engine-change dialog shows on. OnboardingViewLambda kind 23 saves the chosen
 * engine through it.
 */
public final class Repository {
    public final ProfileStore profileStore;
    public final SharedPreferences prefs;
    public final SearchEngineManager engineManager;
    public final DialogManager dialogContext;

    public Repository(ProfileStore profileStore, SharedPreferences prefs, SearchEngineManager engineManager, DialogManager dialogContext) {
        this.profileStore = profileStore;
        this.prefs = prefs;
        this.engineManager = engineManager;
        this.dialogContext = dialogContext;
    }
}
