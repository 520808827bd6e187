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

    /** Stores the entry in its package's batch (created on first use) and tells the controller. */
    public final void addEntry(NotificationItem item) {
        NotificationBatch batch = this.groupsByKey.get(item.userKey);
        if (batch == null) {
            batch = new NotificationBatch();
            this.groupsByKey.put(item.userKey, batch);
        }
        batch.add(item);
        if (this.controller != null) {
            this.controller.onDotsUpdated(item.userKey, batch, true);
        }
    }

    @Override
    public final Iterator<Map.Entry<PackageKey, NotificationBatch>> iterator() {
        return this.groupsByKey.entrySet().iterator();
    }
}
