/*
 * Decides whether a cached entry must be refreshed, treating an empty value, or one that expires
 * within the next hour, as expired.
 */
package app.launcher;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TimeoutCache {
    public static final long CACHE_SECONDS = TimeUnit.HOURS.toSeconds(1);
    public static final Pattern PATTERN = Pattern.compile("");
    public static TimeoutCache instance;
    public final Clock clock;

    public TimeoutCache(Clock clock) {
        this.clock = clock;
    }

    public final boolean isExpired(CacheEntry cacheEntry) {
        if (TextUtils.isEmpty(cacheEntry.value)) {
            return true;
        }
        long longValue = cacheEntry.timestamp + cacheEntry.maxAge;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        this.clock.getClass();
        long timestamp = timeUnit.toSeconds(System.currentTimeMillis());
        // Compared in seconds: a stored 1000 plus a max age of 3000 gives 4000, which is below now
        // 2000 plus 3600, so the entry counts as expired.
        if (longValue < CACHE_SECONDS + timestamp) {
            return true;
        }
        return false;
    }
}
