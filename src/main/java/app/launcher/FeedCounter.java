package app.launcher;


/**
 * A top-level feed of FeedStore that is counted rather than shown (its sections at 10-13: unread,
 * starred, pending, hidden); starts empty and unsorted like the store's other sections; never saved.
 */
public final class FeedCounter extends PlaceholderFeed {
    public final FeedStore store;

    public FeedCounter(ItemUpdater updater, FeedStore store, int source) {
        super(updater, source);
        this.store = store;
    }
}
