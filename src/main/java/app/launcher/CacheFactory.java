/*
 * Supplies a new LruCache holding up to 64 entries each time it is invoked, as a zero-argument
 * function.
 */
package app.launcher;

import android.util.LruCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheFactory extends Lambda implements Function0 {
    public static final CacheFactory INSTANCE = new CacheFactory();

    public CacheFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LruCache(64);
    }
}
