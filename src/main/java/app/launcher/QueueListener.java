package app.launcher;

import java.util.List;

/**
 * Hears a NotificationQueue's flushes: the host's entries in their sorted order (PostLayoutRunnable kind 11).
 */
public interface QueueListener {
    void onQueueFlushed(PackageKey host, List<NotificationItem> items);
}
