package app.launcher;

/**
 * How a tile is placed and badged: its width in cells and the Pro badge tracker its sheet rows use.
 */
public class TileSpec {
    public final int spanX;
    public final ProBadgeTracker badgeTracker;

    public TileSpec(int spanX, ProBadgeTracker badgeTracker) {
        this.spanX = spanX;
        this.badgeTracker = badgeTracker;
    }
}
