/*
 * Checks ProStore's consent rules. Collection is on only when the analytics preference is true and
 * the cache reports no required update, and the user id reads "none" whenever collection is off.
 * The Cache stub gives the store the same preferences the test edits and exposes updateRequired as
 * a plain field, so the test can flip it between checks.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProStoreTest {
    static final class Cache implements MemoryCache {
        final SharedPreferences prefs;
        /**
         * This is read on every getUpdateRequired call, so flipping it changes the result of the
         * next isCollectionEnabled call.
         */
        boolean updateRequired;

        Cache(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public SharedPreferences getPrefs() {
            return prefs;
        }

        @Override
        public boolean getUpdateRequired() {
            return updateRequired;
        }
    }

    @Test
    public void consentGatesCollectionAndTheUserId() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("pro_store_test", Context.MODE_PRIVATE);
        Cache cache = new Cache(preferences);
        ProStore store = new ProStore(context, preferences, cache);
        // Analytics consent defaults to off: nothing is collected and there is no id.
        assertFalse(store.isCollectionEnabled());
        assertEquals("none", store.getUserId());

        // commit() is synchronous, so the next isCollectionEnabled call already sees consent.
        preferences.edit().putBoolean("dralalio.launcher.key.ANALYTICS", true).commit();
        assertTrue(store.isCollectionEnabled());
        String first = store.getUserId();
        assertNotEquals("none", first);
        // A required update stops collection even with consent.
        cache.updateRequired = true;
        assertFalse(store.isCollectionEnabled());
        // This is reset before consent is withdrawn, so the following check depends on consent
        // alone.
        cache.updateRequired = false;

        preferences.edit().putBoolean("dralalio.launcher.key.ANALYTICS", false).commit();
        assertFalse(store.isCollectionEnabled());
        assertEquals("none", store.getUserId());
        // Enabling again issues a fresh id.
        preferences.edit().putBoolean("dralalio.launcher.key.ANALYTICS", true).commit();
        // The new id differs from the first one, so turning consent off discards the old id rather
        // than keeping it for later.
        assertNotEquals(first, store.getUserId());
    }
}
