package app.launcher;

/**
 * Values read from the device and kept for a while: a subclass refreshes them in
 * refreshTimeZoneAndLocale, which runs on the first read and again once they are older than
 * STALE_AFTER_MILLIS.
 */
public abstract class CachedInfo {
    public static final long STALE_AFTER_MILLIS = 60_000L;

    public final SharedContext context;
    public boolean refreshed;
    public long refreshedAt;

    public CachedInfo(SharedContext context) {
        this.context = context;
    }

    /**
     * Re-reads the values; returns true when they should be read again on the next access.
     */
    public abstract boolean refreshTimeZoneAndLocale();

    public final void refreshIfStale() {
        long now = this.context.currentTimeMillis();
        if (!this.refreshed || now - this.refreshedAt >= STALE_AFTER_MILLIS) {
            this.refreshed = !refreshTimeZoneAndLocale();
            this.refreshedAt = now;
        }
    }

    public final void refreshLastUpdateIfStale() {
        refreshIfStale();
    }
}
