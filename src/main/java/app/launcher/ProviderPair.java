/*
 * Holds a ProfileStore and a ProStore together as one value.
 */
package app.launcher;

public final class ProviderPair {
    public final ProfileStore profile;
    public final ProStore settings;

    public ProviderPair(ProfileStore profile, ProStore settings) {
        this.profile = profile;
        this.settings = settings;
    }
}
