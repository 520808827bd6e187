package app.launcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The notification listener's notifications by package (its `groups`): iterated as map entries
 * of PackageKey to NotificationBatch; the controller set here is told of changes.
 */
public final class NotificationBatchMap implements Iterable<Map.Entry<PackageKey, NotificationBatch>> {
    public final LinkedHashMap<PackageKey, NotificationBatch> groupsByKey = new LinkedHashMap<>();
    public ListenerCallbacks controller;

    public final void setController(ListenerCallbacks controller) {
        this.controller = controller;
    }

    public final NotificationBatch getBatch(PackageKey key) {
        return this.groupsByKey.get(key);
    }

    /** All entries of all packages, in package order. */
    public final ArrayList<NotificationItem> snapshot() {
        ArrayList<NotificationItem> all = new ArrayList<>();
        for (NotificationBatch batch : this.groupsByKey.values()) {
            all.addAll(batch.items);
        }
        return all;
    }

    public final void clear() {
        this.groupsByKey.clear();
    }

    @Override
    public final Iterator<Map.Entry<PackageKey, NotificationBatch>> iterator() {
        return this.groupsByKey.entrySet().iterator();
    }
}
