/*
 * Checks that entitlement changes are saved as a Pro status string under one preferences key only
 * while analytics consent is on. It also checks that a database exception raised while fetching
 * results comes out as PrException. The updater helper builds a ProStatusUpdater and a ProStore
 * over the same SharedPreferences, so the status the updater writes is the value the test reads
 * back.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;

import org.robolectric.RuntimeEnvironment;

import dralalio.launcher.util.exception.PrException;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProStatusUpdaterTest {
    private static final String KEY = "dralalio.launcher.key.PRO_USER_PROPERTY";

    private ProStatusUpdater updater(SharedPreferences prefs, boolean analytics) {
        // commit() writes synchronously, so the consent flag is in place before the store first
        // reads it.
        prefs.edit().putBoolean("dralalio.launcher.key.ANALYTICS", analytics).commit();
        MemoryCache cache = new MemoryCache() {
            @Override
            public SharedPreferences getPrefs() {
                return prefs;
            }

            @Override
            public boolean getUpdateRequired() {
                // An update is never required here, so the consent flag alone decides whether
                // collection is on.
                return false;
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        return new ProStatusUpdater(new Processor(() -> null), new ProStore(context, prefs, cache), prefs);
    }

    @Test
    public void storesStatusFromEntitlementsOnlyWhileCollectionIsOn() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("pro", Context.MODE_PRIVATE);
        ProStatusUpdater on = updater(prefs, true);
        on.onEntitlementsChanged(Collections.emptyList());
        assertEquals("NeverHadPro", prefs.getString(KEY, null));
        // A single entitlement of (false, true, false) gives the canceled status rather than none.
        on.onEntitlementsChanged(Arrays.asList(new Entitlement(false, true, false)));
        assertEquals("CanceledPro", prefs.getString(KEY, null));
        // The matching entitlement comes second, after one that doesn't match, and still gives
        // HasPro.
        on.onEntitlementsChanged(Arrays.asList(new Entitlement(false, false, false), new Entitlement(true, true, false)));
        assertEquals("HasPro", prefs.getString(KEY, null));

        // A fresh updater with consent off, over the same preferences, removes the key instead of
        // leaving HasPro in place.
        updater(prefs, false).onEntitlementsChanged(Collections.emptyList());
        assertNull(prefs.getString(KEY, null));
    }

    @Test(expected = PrException.class)
    public void databaseFailureBecomesPrException() {
        Processor processor = new Processor(() -> {
            throw new SQLException("disk I/O");
        });
        // invokeSuspend runs the continuation body directly with a null completion, so the
        // SQLException from the supplier must surface as PrException.
        new ResultFetchContinuation(processor, null).invokeSuspend(Unit.INSTANCE);
    }
}
