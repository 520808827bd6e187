package app.launcher;

/**
 * The batched-notifications route that HomeRouteFactory builds from the registry's SourceSpec: the screen's parts it
 * opens with. Nothing looks it up.
 */
public final class HomeRoute {
    public final SourceSpec source;

    public HomeRoute(SourceSpec source) {
        this.source = source;
    }
}
