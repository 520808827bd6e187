package app.launcher;

import java.util.ArrayList;

/**
 * One package's notifications as the dots show them: the entries and the current one (the latest
 * added, null when empty).
 */
public final class NotificationBatch {
    public final ArrayList<NotificationItem> items = new ArrayList<>();
    public NotificationItem current;

    public final void add(NotificationItem item) {
        this.items.remove(item);
        this.items.add(item);
        this.current = item;
    }

    public final boolean remove(NotificationItem item) {
        boolean removed = this.items.remove(item);
        if (removed && item.equals(this.current)) {
            this.current = this.items.isEmpty() ? null : this.items.get(this.items.size() - 1);
        }
        return removed;
    }
}
