/*
 * Holds a Koin instance and drains its registry. flushAll calls create on every InstanceFactory
 * stored in the registry's entries map, using one shared context, and then clears the map. The
 * enabled flag is set to true by the constructor.
 */
package app.launcher;

import java.util.Collection;
import java.util.HashMap;

public final class TimedCacheFlusher {
    public final Koin pool = new Koin();
    public final boolean enabled;

    public TimedCacheFlusher() {
        this.enabled = true;
    }

    // Creates every pending entry of the registry, then empties it.
    public final void flushAll() {
        Koin pool = this.pool;
        StateTracker tracker = pool.stateTracker;
        // The state is set to 1 both before and after the drain.
        tracker.setState(1);
        long startTime = System.nanoTime();
        Registry registry = pool.registry;
        Collection collection = ((HashMap) registry.entries).values();
        if (!collection.isEmpty()) {
            Koin koin = (Koin) registry.owner;
            // A single context is built from the owner and its root scope, and every factory
            // shares it.
            Registry context = new Registry(koin, koin.scopeRegistry.rootScope, null);
            for (InstanceFactory factory : (Collection<InstanceFactory>) collection) {
                factory.create(context);
            }
        }
        ((HashMap) registry.entries).clear();
        // Dividing the elapsed nanoseconds by 1,000,000 gives milliseconds, so 2,500,000 ns
        // becomes 2.5.
        double duration = (System.nanoTime() - startTime) / 1000000.0d;
        tracker.setState(1);
    }
}
