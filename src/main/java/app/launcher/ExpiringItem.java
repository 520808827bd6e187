package app.launcher;

/**
 * A home list item whose shown state can run out: its source's current state carries the
 * Expiry, and ScreenHost.refreshExpiredItems rebinds the item once that time has passed.
 */
public abstract class ExpiringItem extends LayoutItem {
    public final Source source;

    public ExpiringItem(int viewType, long itemId, Source source) {
        super(viewType, itemId);
        this.source = source;
    }

    /** Where the item's state comes from. */
    public interface Source {
        State getState();
    }

    /** A state of the item; expiry is null when it never runs out. */
    public static class State {
        public final Expiry expiry;

        public State(Expiry expiry) {
            this.expiry = expiry;
        }
    }
}
