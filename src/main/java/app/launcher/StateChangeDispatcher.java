package app.launcher;

import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import b.Feed;

/**
 * Tells registered home screens about changes to the downloaded and hidden feed lists only.
 */
public final class StateChangeDispatcher implements ItemUpdater, FeedChangeListener {

    public final ArrayList listeners = new ArrayList();
    public final Feed firstState;
    public final Feed secondState;

    /**
     * Registers itself with the store, so dispatch may run as soon as construction finishes.
     */
    public StateChangeDispatcher(AnalyticsSettings appState) {
        this.firstState = ((FeedStore) appState).downloadedFeed;
        this.secondState = ((FeedStore) appState).hiddenFeed;
        ((FeedStore) appState).addListener(this);
    }

    @Override
    public final void onItemsChanged(Set a, Set b, Set c) {
    }

    @Override
    public final void update(Feed state, List added, List removed, Collection populated, Collection changed, boolean animated, boolean merged) {
        // Updates to any other list are ignored without error.
        if (CoroutineUtils.areEqual(state, firstState) || CoroutineUtils.areEqual(state, secondState)) {
            if (CoroutineUtils.areEqual(state, firstState) || CoroutineUtils.areEqual(state, secondState)) {
                for (Object obj : listeners) {
                    HomeScreen home = (HomeScreen) obj;
                    home.getClass();
                    // Merged updates are skipped; otherwise each listener receives all of the
                    // list's current items, not just the removed ones.
                    if (!merged) {
                        home.onItemsRemoved((Collection) state.items);
                    }
                }
                return;
            }
            throw new SwitchCaseException(state);
        }
    }
}
