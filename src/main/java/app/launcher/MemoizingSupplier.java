/*
 * Wraps a Supplier so its delegate runs at most once, caching the result with double-checked
 * locking. The flag and cached value are transient, so a deserialized copy starts uninitialized
 * and calls the delegate again.
 */
package app.launcher;

import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable {
    public final Supplier delegate;
    public transient volatile boolean initialized;
    public transient Object cachedValue;

    public MemoizingSupplier(Supplier delegate) {
        this.delegate = delegate;

    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                // The second check under the lock stops two racing threads from both calling the
                // delegate.
                if (!this.initialized) {
                    final Object value = this.cachedValue = this.delegate.get();
                    // Writing the volatile flag after cachedValue publishes the value to threads
                    // that read it without the lock.
                    this.initialized = true;
                    return value;
                }
            }
        }
        return this.cachedValue;
    }

    @Override
    public final String toString() {
        Object o;
        if (this.initialized) {
            final Object cachedValue = this.cachedValue;
            o = StringUtils.concat("<supplier that returned ", String.valueOf(cachedValue), ">");
        } else {
            // Before the first get, the string shows the delegate instead of a result.
            o = this.delegate;
        }
        return StringUtils.concat("Suppliers.memoize(", o.toString(), ")");
    }
}
