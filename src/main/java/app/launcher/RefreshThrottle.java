package app.launcher;

/**
 * WidgetStateStore's refresh limits: the refresh target, how many recent entries are kept (30)
 * and how long a refresh stays fresh (in milliseconds, 5 minutes there).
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
}
