/*
 * Disposes every entry held in ServiceRegistry's map when a broadcast arrives, then unregisters
 * itself, so later broadcasts no longer reach it.
 */
package app.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class ShutdownReceiver extends BroadcastReceiver {
    public static final AtomicReference registeredInstance = new AtomicReference(null);
    public final Context context;

    public ShutdownReceiver(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (ServiceRegistry.lock) {
            for (ServiceRegistry registryEntry : (Iterable<ServiceRegistry>) ServiceRegistry.registry.values()) {
                registryEntry.dispose();
            }
        }
        // Unregistering uses the constructor's Context rather than the one passed to onReceive, so
        // that must be the Context the receiver was registered on.
        this.context.unregisterReceiver(this);
    }
}
