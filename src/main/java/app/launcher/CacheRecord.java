/*
 * Value record for one cached key/value string pair with its timestamp, a pinned flag and an
 * expiry time.
 */
package app.launcher;

public final class CacheRecord {

    public final String key;

    public final String value;

    public final long timestamp;

    public boolean synced;

    public final boolean pinned;

    public final long expiresAt;

    /**
     * Plain records get pinned false and expiresAt 0; synced starts false and is the only field
     * that can change afterwards.
     */
    public CacheRecord(String key, String value, long timestamp) {
        this(key, value, timestamp, false, 0);
    }

    public CacheRecord(String key, String value, long timestamp, boolean pinned, long expiresAt) {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
        this.pinned = pinned;
        this.expiresAt = expiresAt;
    }
}
