package app.launcher;

import b.Feed;

/**
 * A top-level feed of FeedStore at sections 10-13 (10 the round button's tap action, 11 its swipe-up
 * action), holding one item; starts empty and unsorted like the store's other sections, and is saved as they are.
 */
public final class FeedCounter extends Feed implements SingleItemContainer {
    public final FeedStore store;

    public FeedCounter(ItemUpdater updater, FeedStore store, int source) {
        super(updater, source, 0, null, null, 24);
        this.store = store;
    }
}
