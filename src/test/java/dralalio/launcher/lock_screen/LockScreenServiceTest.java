/*
 * Checks that LockScreenService publishes itself in its static instance once the system connects
 * it, and clears that field when it is unbound.
 */
package dralalio.launcher.lock_screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServiceTest {
    @Test
    public void theServiceIsReachableOnlyWhileTheSystemKeepsItConnected() {
        LockScreenService service = Robolectric.setupService(LockScreenService.class);

        service.onServiceConnected();
        assertSame(service, LockScreenService.instance.get());

        // Returning false tells Android not to call onRebind later; the unbind also sets the
        // instance field itself to null.
        assertFalse(service.onUnbind(new Intent()));
        assertNull(LockScreenService.instance);
    }
}
