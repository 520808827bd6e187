package app.launcher;

import b.Feed;
import launcher.PackageInfoBase;

/**
 * FeedStore's own change callback: one item of a feed replaced by its updated version (items
 * removed/changed in the model arrive through FeedChangeListener.onItemsChanged).
 */
public interface FeedListener {
    void onItemUpdated(Feed changed, PackageInfoBase modified, PackageInfoBase updated);
}
