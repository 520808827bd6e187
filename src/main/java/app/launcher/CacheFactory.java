package app.launcher;

import android.util.LruCache;

public final class CacheFactory extends AbstractFunction implements Producer {
    public static final CacheFactory INSTANCE = new CacheFactory();

    public CacheFactory() {
        super(0);
    }

    @Override
    public final Object create() {
        // Each call builds a new cache holding at most 64 entries.
        return new LruCache(64);
    }
}
