package app.launcher;

/**
 * A purchase tile's holder context: its {@code host} list replaces a tile with the copy a toggle
 * builds (ClickHandler kinds 6 and 7).
 */
public class HostContext implements HistoryStore {
    public final TileHost host;

    public HostContext(TileHost host) {
        this.host = host;
    }

    /** The list that shows the purchase tiles. */
    public interface TileHost {
        void update(PurchaseTile tile);
    }
}
