package app.launcher;

/**
 * A registry type (Koin binding) handed to the search bar, PackListener and ComponentBundle2; no member is called through it.
 */
public interface Fetcher {
}
