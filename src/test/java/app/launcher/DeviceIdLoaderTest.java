/*
 * Checks that DeviceIdLoader writes its random part to shared preferences the first time it runs
 * and returns the same value afterwards. Two separate loaders read the same preferences through
 * one WeatherRequester.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdLoaderTest {

    @Test
    public void theRandomPartIsStoredOnFirstUseAndReusedAfter() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        WeatherRequester storage = new WeatherRequester(context, prefs);
        // invokeSuspend is called directly with Unit and no continuation; this works only because
        // the loader returns without suspending.
        Object first = new DeviceIdLoader(storage, null).invokeSuspend(Unit.INSTANCE);
        String stored = prefs.getString("dralalio.launcher.key.srk3hJ8LmM", null);
        assertNotNull(stored);
        // The second loader is a new object, so an equal result has to come from the stored
        // preference rather than from state kept in the first loader.
        assertEquals(first, new DeviceIdLoader(storage, null).invokeSuspend(Unit.INSTANCE));
    }
}
