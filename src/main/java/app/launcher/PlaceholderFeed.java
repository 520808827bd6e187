package app.launcher;

import b.Feed;

/**
 * A FeedStore section that is kept in memory only: its changes reach the listeners but are never
 * saved to the Feed table.
 */
public class PlaceholderFeed extends Feed {
    public PlaceholderFeed(ItemUpdater updater, int source) {
        super(updater, source, 0, null, null, 24);
    }
}
