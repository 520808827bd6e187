package app.launcher;

import android.content.SharedPreferences;

/**
 * The web search settings repository (ServiceFactory3 builds it for the registry): the profile store, the preferences
 * the suggestions engine is stored in and the search engine manager. OnboardingViewLambda kind 23 saves the chosen
 * engine through it.
 */
public final class Repository {
    public final ProfileStore profileStore;
    public final SharedPreferences prefs;
    public final SearchEngineManager engineManager;

    public Repository(ProfileStore profileStore, SharedPreferences prefs, SearchEngineManager engineManager) {
        this.profileStore = profileStore;
        this.prefs = prefs;
        this.engineManager = engineManager;
    }
}
