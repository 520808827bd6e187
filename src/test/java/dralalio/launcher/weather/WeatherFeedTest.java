package dralalio.launcher.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import app.launcher.AccountInfo;
import app.launcher.AppActionHandler;
import app.launcher.BillingHost;
import app.launcher.ClassKey;
import app.launcher.Entitlement;
import app.launcher.ItemInfo;
import app.launcher.LockScreenDefaults;
import app.launcher.NetworkKt;
import app.launcher.TestDevice;
import app.launcher.WeatherData;
import app.launcher.WeatherRepository;
import app.launcher.WidgetSettingsManager;

import backend.BackendStandIn;

import dralalio.launcher.ui.HomeActivity;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WeatherFeedTest {
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        TestDevice.reset();
        backend = BackendStandIn.startAndPointApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        System.clearProperty("dralalio.launcher.backend");
        TestDevice.reset();
    }

    private static <T> T get(Class<T> type) {
        return (T) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }

    /**
     * With weather on, a Pro account and the device in Berlin (its fix taken over the stored place), the
     * weather widget fetches from the backend the temperature of the nearest place: Berlin's.
     */
    @Test
    public void proAccountGetsTheWeatherOfTheDevicesPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location berlin = new Location(LocationManager.NETWORK_PROVIDER);
        berlin.setLatitude(52.5);
        berlin.setLongitude(13.4);
        berlin.setTime(System.currentTimeMillis());
        Shadows.shadowOf(locations).simulateLocation(berlin);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putLong("dralalio.launcher.key.WEATHER_LOCATION_LAT", Double.doubleToRawLongBits(40.7))
                .putLong("dralalio.launcher.key.WEATHER_LOCATION_LONG", Double.doubleToRawLongBits(-74.0))
                .putBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", true).commit();

        Robolectric.buildActivity(HomeActivity.class).setup();
        WidgetSettingsManager widgets = ((AppActionHandler) get(ItemInfo.class)).ioDispatcher;
        prefs.edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit();
        // Unpaid: the weather stays locked.
        assertNull(widgets.weatherWidget);

        BillingHost.update((BillingHost) get(LockScreenDefaults.class), new AccountInfo(UUID.randomUUID(), null, "user",
                new Entitlement(true, true, false), new AccountInfo.State(true), 0, "session-1"));
        WeatherRepository weather = widgets.weatherWidget;
        assertNotNull(weather);
        WeatherData data = null;
        for (int i = 0; i < 200 && data == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            data = weather.latestData();
        }
        assertNotNull(data);
        assertEquals(18.5f, data.forecast.current.temperature, 0.001f);
    }
}
