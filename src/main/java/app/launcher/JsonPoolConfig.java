/*
 * Reads the pool size once, at class load, from a system property; it falls back to 2097152 when
 * the property is missing or not an integer, or when reading it throws.
 */
package app.launcher;

import kotlin.Result.Failure;
import kotlin.text.StringsKt;

public abstract class JsonPoolConfig {
    public final static int poolSize;

    static {
        Object obj;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            obj = StringsKt.toIntOrNull(property);
        } catch (Throwable th) {
            obj = new Failure(th);
        }
        Integer num = (Integer) (obj instanceof Failure ? null : obj);
        poolSize = num != null ? num.intValue() : 2097152;
    }
}
