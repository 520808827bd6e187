package app.launcher;

import b.Feed;
import launcher.PackageInfoBase;

/**
 * One queued item update of a feed (FeedStore.onItemUpdated): the feed, the item as it was and
 * its updated version. The int is the default-argument mask of the R8 constructor.
 */
public final class PairItems {
    public final Feed section;
    public final PackageInfoBase modified;
    public final PackageInfoBase updated;

    public PairItems(Feed section, PackageInfoBase modified, PackageInfoBase updated, int mask) {
        this.section = section;
        this.modified = modified;
        this.updated = updated;
    }
}
