package app.launcher;

import android.content.SharedPreferences;

/** A pending change of the web search suggestions engine: the settings repository and the chosen engine index. */
public final class EngineChange {
    public final Repository repository;
    public final int engine;

    public EngineChange(Repository repository, int engine) {
        this.repository = repository;
        this.engine = engine;
    }

    /** Stores the chosen engine (the same key the "none" choice is stored under). */
    public final void apply() {
        SharedPreferences.Editor editor = repository.prefs.edit();
        editor.putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", engine);
        editor.apply();
    }
}
