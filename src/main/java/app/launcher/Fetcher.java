package app.launcher;

/**
 * A registry type (Koin binding) handed to the search bar, PackListener and ComponentBundle2; no member is called through it.
 */
public interface Fetcher {
    /** The backend's offer of a paid icon pack (IconLoader.handleIconPackResult: an IconPackOffer, anything else for none); blocking, run on IO. */
    Object fetchIconPackOffer();
}

