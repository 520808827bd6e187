package app.launcher;

/**
 * The shared lookup TileFactory reads before building the delete button tile (view type 26); it holds nothing else.
 */
public final class ResourceLookup {
    public static final ResourceLookup shared = new ResourceLookup();

    private ResourceLookup() {
    }
}
