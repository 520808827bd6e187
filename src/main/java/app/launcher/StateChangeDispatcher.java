/*
 * Registers itself with a FeedStore on construction and remembers two of its feeds, the downloaded
 * feed and the batched-apps feed. When the store reports an update to either feed that is not
 * structurally equal, it hands that feed's current items to every HomeScreen in listeners. Updates
 * to other feeds are ignored, and onItemsChanged does nothing.
 */
package app.launcher;

import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import b.Feed;

public final class StateChangeDispatcher implements ItemUpdater, FeedChangeListener {

    public final ArrayList listeners = new ArrayList();
    public final Feed firstState;
    public final Feed secondState;

    /**
     * The argument must be a FeedStore at runtime. Both feeds are read before the dispatcher
     * registers, and they stay fixed for its lifetime.
     */
    public StateChangeDispatcher(AnalyticsSettings appState) {
        this.firstState = ((FeedStore) appState).downloadedFeed;
        this.secondState = ((FeedStore) appState).batchedAppsFeed;
        ((FeedStore) appState).addListener(this);
    }

    @Override
    public final void onItemsChanged(Set a, Set b, Set c) {
    }

    @Override
    public final void update(Feed feed, List oldItems, List newItems, Collection added, Collection removed, boolean forceUpdate, boolean structurallyEqual) {
        if (CoroutineUtils.areEqual(feed, firstState) || CoroutineUtils.areEqual(feed, secondState)) {
            if (CoroutineUtils.areEqual(feed, firstState) || CoroutineUtils.areEqual(feed, secondState)) {
                for (Object obj : listeners) {
                    // Every element of listeners must be a HomeScreen, or this cast throws.
                    HomeScreen home = (HomeScreen) obj;
                    // Structurally equal updates are skipped; otherwise each listener receives the
                    // list's current items.
                    if (!structurallyEqual) {
                        home.onItemsRemoved((Collection) feed.items);
                    }
                }
                return;
            }
            throw new SwitchCaseException(feed);
        }
    }
}
