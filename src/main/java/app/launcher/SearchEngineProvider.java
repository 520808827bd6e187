package app.launcher;

/**
 * Provides the keyword search engines (LauncherSuspendLambda kind 23 builds the list with its factory).
 */
public final class SearchEngineProvider {
    public final SearchEngine.Factory factory;

    public SearchEngineProvider(SearchEngine.Factory factory) {
        this.factory = factory;
    }
}
