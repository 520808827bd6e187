package app.launcher;

public final class CacheEntry extends BaseEntry {
    public final int size;
    public final long timestamp;

    public CacheEntry(int id, int size, long timestamp, String name, String key) {
        super(id, name);
        this.size = size;
        this.timestamp = timestamp;
        this.key = key;
    }

    public final String key;

    /** The cached value; an empty one counts as expired (TimeoutCache). */
    public String value;

    /** How long, in seconds after its timestamp, the value stays fresh (TimeoutCache). */
    public long maxAge;
}
