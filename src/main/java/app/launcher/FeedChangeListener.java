package app.launcher;

import java.util.Set;

/**
 * Told when launcher items change in the store: the changed, added (updated versions) and
 * removed items.
 */
public interface FeedChangeListener {
    void onItemsChanged(Set changed, Set added, Set removed);
}
