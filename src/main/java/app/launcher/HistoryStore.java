package app.launcher;

/**
 * A registry type (Koin binding): the search bar's history store; no member is called through it.
 */
public interface HistoryStore {
}
