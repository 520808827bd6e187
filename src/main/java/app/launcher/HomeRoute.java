package app.launcher;

/**
 * The batched-notifications route that HomeRouteFactory builds from the registry's SourceSpec: the screen's parts it
 * opens with. No file in the build looks it up yet.
 */
public final class HomeRoute {
    public final SourceSpec source;

    public HomeRoute(SourceSpec source) {
        this.source = source;
    }
}
