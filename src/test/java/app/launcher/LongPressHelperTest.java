/*
 * Checks that cancelPending clears the triggered flag and the pending check, and keeps the posted
 * check from reaching the listener.
 */
package app.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class LongPressHelperTest {
    @Test
    public void cancelPendingClearsTriggerAndDropsTheQueuedCheck() {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger calls = new AtomicInteger();
        LongPressHelper helper = new LongPressHelper(view, v -> calls.incrementAndGet() > 0);
        // Puts the helper in a triggered state with a check posted to run after its timeout.
        helper.isTriggered = true;
        helper.pendingCheck = new LongPressRunnable(0, helper);
        view.postDelayed(helper.pendingCheck, helper.timeout);

        helper.cancelPending();
        // Runs the main looper 100 ms past the timeout, so a check still queued would have run and
        // counted a call.
        ShadowLooper.idleMainLooper(helper.timeout + 100L, java.util.concurrent.TimeUnit.MILLISECONDS);

        assertFalse(helper.isTriggered);
        assertNull(helper.pendingCheck);
        assertFalse(calls.get() > 0);
        // Safe to call again with nothing pending.
        helper.cancelPending();
    }
}
