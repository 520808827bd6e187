package app.launcher;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * WidgetStateStore's refresh limits: the refresh target, how many recent entries are kept (30)
 * and how long a refresh stays fresh (in milliseconds, 5 minutes there). It remembers the keys
 * seen within that time (TaskItemInfoNotifier drops a change whose hash it already holds).
 */
public final class RefreshThrottle {
    public final int target;
    public final int maxEntries;
    public final long durationMillis;

    public RefreshThrottle(int target, int maxEntries, long durationMillis) {
        this.target = target;
        this.maxEntries = maxEntries;
        this.durationMillis = durationMillis;
    }

    // The recent keys and when each was seen, oldest first.
    private final LinkedHashMap<Integer, Long> seen = new LinkedHashMap<>();

    /**
     * Whether key was seen within the last durationMillis; if not, it is remembered from now on
     * (the oldest key is let go past maxEntries).
     */
    public final synchronized boolean contains(int key) {
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<Integer, Long>> it = this.seen.entrySet().iterator();
        while (it.hasNext()) {
            if (now - it.next().getValue() >= this.durationMillis) {
                it.remove();
            }
        }
        if (this.seen.containsKey(key)) {
            return true;
        }
        this.seen.put(key, now);
        if (this.seen.size() > this.maxEntries) {
            this.seen.remove(this.seen.keySet().iterator().next());
        }
        return false;
    }
}
