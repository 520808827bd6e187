/*
 * Puts two services that record their own disposal into the static ServiceRegistry.registry map.
 * It then registers a ShutdownReceiver for ACTION_SHUTDOWN, delivers the broadcast by calling
 * onReceive, and checks that both services were disposed and the receiver no longer listens. The
 * map is shared static state, so it is cleared in finally even when an assertion fails.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShutdownReceiverTest {
    @Test
    public void shutdownDisposesEveryServiceAndUnregistersOnce() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> disposed = new ArrayList<>();
        // Each anonymous service only appends its key on dispose, so the list shows which services
        // were disposed and how often.
        ServiceRegistry.registry.put("a", new ServiceRegistry() {
            @Override
            public void dispose() {
                disposed.add("a");
            }
        });
        ServiceRegistry.registry.put("b", new ServiceRegistry() {
            @Override
            public void dispose() {
                disposed.add("b");
            }
        });
        try {
            ShutdownReceiver receiver = new ShutdownReceiver(context);
            context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_SHUTDOWN));
            // onReceive gets a null context, so the receiver can only unregister through the
            // context passed to its constructor.
            receiver.onReceive(null, new Intent(Intent.ACTION_SHUTDOWN));
            // A size of exactly 2 shows each of the two services was disposed once.
            assertEquals(2, disposed.size());
            assertTrue(disposed.contains("a") && disposed.contains("b"));
            // It unregisters with the context it was built with.
            assertTrue(Shadows.shadowOf((android.app.Application) context).getReceiversForIntent(new Intent(Intent.ACTION_SHUTDOWN)).isEmpty());
        } finally {
            ServiceRegistry.registry.clear();
        }
    }
}
