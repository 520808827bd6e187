package app.launcher;

import java.util.Set;

import b.Feed;
import launcher.PackageInfoBase;

/**
 * FeedStore's own change callbacks: items removed/changed in the model, and one item of a feed
 * replaced by its updated version.
 */
public interface FeedListener {
    void removeFeeds(Set addedItems, Set modifiedItems, Set removedItems);

    void onItemUpdated(Feed changed, PackageInfoBase modified, PackageInfoBase updated);
}
