package app.launcher;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import b.Feed;
import kotlin.collections.ArraysKt;

/**
 * A feed-store listener (FeedStore.addListener) that hears item changes as onPackagesUpdated(added,
 * updated, removed) and feed list updates as onIconsLoaded, for the feed kinds given (none given:
 * every feed). Updates that leave a feed's list structurally equal reach onIconsLoaded only when
 * includeUnchanged is set.
 */
public abstract class IconPackBase implements ItemUpdater, FeedChangeListener {
    public final int[] feedKinds;
    public final boolean includeUnchanged;

    public IconPackBase(int[] feedKinds, boolean includeUnchanged) {
        this.feedKinds = feedKinds;
        this.includeUnchanged = includeUnchanged;
    }

    public abstract void onPackagesUpdated(Set added, Set updated, Set removed);

    public abstract void onIconsLoaded(Feed feed, List oldItems, List newItems, Collection added, Collection removed, boolean forceUpdate);

    @Override
    public final void onItemsChanged(Set added, Set updated, Set removed) {
        onPackagesUpdated(added, updated, removed);
    }

    @Override
    public final void update(Feed feed, List oldItems, List newItems, Collection added, Collection removed,
                             boolean forceUpdate, boolean structurallyEqual) {
        if (this.feedKinds.length != 0 && !ArraysKt.contains(this.feedKinds, feed.kind)) {
            return;
        }
        if (structurallyEqual && !this.includeUnchanged) {
            return;
        }
        onIconsLoaded(feed, oldItems, newItems, added, removed, forceUpdate);
    }
}
