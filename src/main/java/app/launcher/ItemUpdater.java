package app.launcher;

import java.util.Collection;
import java.util.List;

import b.Feed;

/**
 * Told of every change of a feed's items, after the feed holds the new list.
 */
public interface ItemUpdater {
    void update(Feed feed, List oldItems, List newItems, Collection added, Collection removed,
                boolean forceUpdate, boolean structurallyEqual);
}
