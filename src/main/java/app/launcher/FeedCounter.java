package app.launcher;

import b.Feed;

/**
 * A top-level feed of FeedStore that is counted rather than shown (its sections at 10-13: unread,
 * starred, pending, hidden); starts empty and unsorted like the store's other sections.
 */
public final class FeedCounter extends Feed {
    public final FeedStore store;

    public FeedCounter(ItemUpdater updater, FeedStore store, int source) {
        super(updater, source, 0, null, null, 24);
        this.store = store;
    }
}
