package app.launcher;

/**
 * Holds a profile store together with the analytics consent manager.
 */
public final class ProviderPair {
    public final ProfileStore profile;
    public final AnalyticsConsentManager settings;

    public ProviderPair(ProfileStore profile, AnalyticsConsentManager settings) {
        this.profile = profile;
        this.settings = settings;
    }
}
