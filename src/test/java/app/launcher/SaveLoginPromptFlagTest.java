/*
 * Checks that SaveLoginPromptFlag run with true signs the BillingHost's account out and stores the
 * ask-to-log-in-again flag in the host's preferences.
 */
package app.launcher;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class SaveLoginPromptFlagTest {
    /**
     * An empty continuation, so the suspend call can be made straight from Java.
     */
    private static final Continuation<Object> NONE = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    @Test
    public void savingTheFlagSignsOutAndStoresIt() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("billing", Context.MODE_PRIVATE);
        // The cache stub ignores clear and throws on fetch, so saving the flag must not fetch.
        BillingHost host = new BillingHost(prefs, new LocationCache() { public void clear() { } public <T> T fetch(okhttp3.Request r, kotlin.jvm.functions.Function1<?, ?> p) { throw new UnsupportedOperationException(); } });
        // An account is signed in first, so the later null shows the sign-out happened.
        BillingHost.update(host, new AccountInfo(UUID.randomUUID(), "a@b.c", "a@b.c", null, null, 0));
        // Unit.INSTANCE means the call finished without suspending. A suspended call returns the
        // suspension marker instead.
        assertTrue(new SaveLoginPromptFlag(host, true, null).invoke(null, NONE) == Unit.INSTANCE);
        assertNull(host.currentAccount());
        assertTrue(prefs.getBoolean("dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", false));
    }
}
