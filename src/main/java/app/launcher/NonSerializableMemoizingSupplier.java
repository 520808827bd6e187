/*
 * Wraps a supplier so its get runs at most once and the result is cached; the delegate field
 * doubles as the done flag by being swapped for a shared sentinel.
 */
package app.launcher;

public final class NonSerializableMemoizingSupplier implements Supplier {
    public volatile Supplier delegate;
    public Object value;

    public NonSerializableMemoizingSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // A 2-field variant of double-checked locking.
        Supplier delegate = this.delegate;
        Sentinel isInitialized = Sentinel.INSTANCE;
        // The unlocked read lets calls after the first skip the lock; the second check inside
        // stops two racing threads from both computing.
        if (delegate != isInitialized) {
            synchronized (this) {
                if (this.delegate != isInitialized) {
                    Object t = this.delegate.get();
                    this.value = t;
                    // Storing the volatile delegate after value makes the cached value visible to
                    // any thread that later reads the sentinel.
                    this.delegate = isInitialized;
                    return t;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object delegate = this.delegate;

        if (delegate == Sentinel.INSTANCE) {
            // Once computed, the description shows the cached value in place of the delegate.
            delegate = (Object) ("<supplier that returned " + this.value + ">");
        }
        return "Suppliers.memoize(" + delegate + ")";
    }
}
