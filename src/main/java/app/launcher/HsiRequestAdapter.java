/*
 * Request adapter over the starred feed. The constructor takes the starred Feed from the store,
 * getItems returns its item list, and findRequestPosition finds an item in that list and wraps it
 * in an HsiRequest.
 */
package app.launcher;

import b.Feed;
import launcher.PackageInfoBase;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class HsiRequestAdapter extends BaseRequestAdapter {

    public final Feed items;

    public HsiRequestAdapter(LauncherController sink, AnalyticsSettings feedStore, CoroutineScope scope) {
        super(sink, scope);
        // The store must be a FeedStore, or this cast throws ClassCastException.
        items = ((FeedStore) feedStore).starred;
    }

    @Override
    public final List<PackageInfoBase> getItems() {
        return items.items;
    }

    @Override
    public final HsiRequest findRequestPosition(PackageInfoBase item) {
        final var items = getItems();

        // indexOf matches by equals and returns the first match, or -1 if there is none, which
        // yields null.
        int index = items.indexOf(item);
        TraceLog.logger.info("requestHsi: %s index: %s", item, index);
        return index >= 0 ? new HsiRequest(0, 12, index, items.get(index)) : null;
    }
}
