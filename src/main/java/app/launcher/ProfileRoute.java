package app.launcher;

/**
 * The profile route, built by ProfileRouteFactory over the scope's ProStore.
 */
public final class ProfileRoute {

    public final ProStore proStore;

    public ProfileRoute(ProStore proStore) {
        this.proStore = proStore;
    }
}
