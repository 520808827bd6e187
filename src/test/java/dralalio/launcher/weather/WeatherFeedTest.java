package dralalio.launcher.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import app.launcher.AccountInfo;
import app.launcher.AppActionHandler;
import app.launcher.BillingHost;
import app.launcher.ClassKey;
import app.launcher.DialogHost;
import app.launcher.DialogManager;
import app.launcher.Entitlement;
import app.launcher.ItemInfo;
import app.launcher.LockScreenDefaults;
import app.launcher.NetworkKt;
import app.launcher.SuspendCoroutine;
import app.launcher.TestDevice;
import app.launcher.WeatherData;
import app.launcher.WeatherRepository;
import app.launcher.WidgetSettingsManager;

import backend.BackendStandIn;

import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.ui.HomeActivity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.widget.TextView;

import dralalio.launcher.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WeatherFeedTest {
    private BackendStandIn backend;
    /** The device's zone, which a test may change. */
    private final java.util.TimeZone zone = java.util.TimeZone.getDefault();

    @Before
    public void startBackend() throws Exception {
        TestDevice.reset();
        backend = BackendStandIn.startAndPointApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        System.clearProperty("dralalio.launcher.backend");
        DeviceCalendar.allDay = null;
        java.util.TimeZone.setDefault(zone);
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
        TestDevice.beginBehindLifetimeCheck();
        WidgetSettingsManager widgets = ((AppActionHandler) get(ItemInfo.class)).ioDispatcher;
        prefs.edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit();
        // Unpaid: the weather stays locked.
        assertNull(widgets.weatherWidget);

        BillingHost.update((BillingHost) get(LockScreenDefaults.class), new AccountInfo(UUID.randomUUID(), null, "user",
                new Entitlement(true, true, false), new AccountInfo.State(true), 0, "session-1"));
        WeatherRepository weather = widgets.weatherWidget;
        assertNotNull(weather);
        // The weather settings look the repository up in the registry: it is this widget.
        org.junit.Assert.assertSame(weather, get(WeatherRepository.class));
        WeatherData data = null;
        for (int i = 0; i < 200 && data == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            data = weather.latestData();
        }
        assertNotNull(data);
        assertEquals(18.5f, data.forecast.current.temperature, 0.001f);
    }

    /**
     * Weather on, a Pro account, no weather location yet and the device in Berlin: the weather location's automatic
     * choice finds the device's place (LocationWeatherLoader's sheet), keeps it as the dynamic location, so the weather
     * widget fetches Berlin's temperature, and the sheet names the place and closes.
     */
    @Test
    public void theAutomaticLocationGetsTheWeatherOfTheDevicesPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location berlin = new Location(LocationManager.NETWORK_PROVIDER);
        berlin.setLatitude(52.5);
        berlin.setLongitude(13.4);
        berlin.setTime(System.currentTimeMillis());
        Shadows.shadowOf(locations).simulateLocation(berlin);
        WeatherRepository weather = startPaidWeather();
        ShadowLooper.idleMainLooper();
        assertNull(weather.latestData());

        ((SuspendCoroutine) get(SuspendCoroutine.class)).locateAutomatically(false);
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        WeatherData data = null;
        for (int i = 0; i < 200 && data == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            data = weather.latestData();
        }
        assertNotNull(data);
        assertEquals(18.5f, data.forecast.current.temperature, 0.001f);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(prefs.getBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false));
        assertEquals(52.5, Double.longBitsToDouble(prefs.getLong("dralalio.launcher.key.WEATHER_LOCATION_LAT", 0L)), 0.001);

        TextView header = dialogs.shownSheet.rootView.findViewById(R.id.header_text_view);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("52.50, 13.40", header.getText().toString());
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(dialogs.currentDialog());
    }

    /**
     * Paid, Settings > Home widget > Weather opens the weather dialog: its Enable turns weather on, its Location row
     * shows the location sheet, whose Fixed asks for a place: one the device's geocoder doesn't know says so, Berlin is
     * shown to confirm, and its Okay keeps it, so the weather widget fetches Berlin's weather.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = DeviceGeocoder.class)
    public void theWeatherTileSetsAFixedLocation() throws Exception {
        startPaid();
        dralalio.launcher.settings.SettingsActivity settings = Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity.class).setup().get();
        for (String text : new String[] {"Home widget", "Weather", "Enable", "Weather", "Location", "Fixed location"}) {
            tap(settings, text);
        }
        WeatherRepository weather = ((AppActionHandler) get(ItemInfo.class)).ioDispatcher.weatherWidget;
        android.widget.EditText input = settings.getWindow().getDecorView().findViewById(R.id.edit_text);
        input.setText("Atlantis");
        tap(settings, "Okay");
        find(settings, "No location found.");
        input.setText("Berlin");
        tap(settings, "Okay");
        find(settings, "Berlin");
        tap(settings, "Okay");
        WeatherData data = null;
        for (int i = 0; i < 200 && data == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            data = weather.latestData();
        }
        assertEquals(18.5f, data.forecast.current.temperature, 0.001f);
    }

    /**
     * Paid, weather on: the Weather tile's Location > Automatic keeps the device's fix as the dynamic location, a fix far
     * from every place without a name (the sheet shows its coordinates); the device in Sydney, it names Sydney at once
     * (the device's geocoder finds it) and home's weather line shows Sydney's weather.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = DeviceGeocoder.class)
    public void theWeatherTilesAutomaticLocationNamesTheDevicesPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        HomeActivity home = startPaid();
        dralalio.launcher.settings.SettingsActivity settings = Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        String[] taps = {"Home widget", "Weather", "Enable", "Weather", "Location", "Automatic"};
        for (String[] place : new String[][] {{"30", "-40", "30.00, -40.00"}, {"-33.87", "151.21", "Sydney"}}) {
            Location fix = new Location(LocationManager.NETWORK_PROVIDER);
            fix.setLatitude(Double.parseDouble(place[0]));
            fix.setLongitude(Double.parseDouble(place[1]));
            fix.setTime(System.currentTimeMillis());
            Shadows.shadowOf(locations).simulateLocation(fix);
            for (String text : taps) {
                tap(settings, text);
            }
            taps = new String[] {"Location", "Automatic"};
            TextView header = ((DialogManagerImpl) get(DialogManager.class)).shownSheet.rootView.findViewById(R.id.header_text_view);
            for (int i = 0; i < 100 && !place[2].contentEquals(header.getText()); i++) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }
            assertEquals(place[2], header.getText().toString());
            assertTrue(prefs.getBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false));
            assertEquals(fix.getLatitude(), Double.longBitsToDouble(prefs.getLong("dralalio.launcher.key.WEATHER_LOCATION_LAT", 0L)), 0.001);
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        }
        // Sydney's 25.5 degrees C in the device's (US) units, after the weather line's icon.
        TextView weatherLine = home.findViewById(R.id.rain);
        for (int i = 0; i < 200 && !weatherLine.getText().toString().trim().equals("78\u00b0"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals("78\u00b0", weatherLine.getText().toString().trim());
    }

    /** The topmost shown text (no input) reading text on the screen, once it shows. */
    private static android.view.View find(android.app.Activity screen, String text) throws Exception {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        for (int i = 0; i < 200 && found.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            screen.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            found.removeIf(view -> !view.isShown() || view instanceof android.widget.EditText || !text.equals(((TextView) view).getText().toString()));
        }
        return found.get(found.size() - 1);
    }

    /** Taps the topmost shown text reading text on the screen (its clickable row), once it shows. */
    private static void tap(android.app.Activity screen, String text) throws Exception {
        android.view.View view = find(screen, text);
        while (!view.hasOnClickListeners()) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A forecast loaded for the stored place (Berlin): home's agenda's first tap shows the calendar tip, its OK (granted)
     * turns calendar events on; the second tap shows the calendar card with the forecast's tiles, the first one "now" at
     * Berlin's 18.5 degrees C, then the hourly ones, apart, with their temperatures.
     */
    @Test
    public void theAgendasSecondTapShowsTheForecastsTiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true)
                .putLong("dralalio.launcher.key.WEATHER_LOCATION_LAT", Double.doubleToRawLongBits(52.5))
                .putLong("dralalio.launcher.key.WEATHER_LOCATION_LONG", Double.doubleToRawLongBits(13.4)).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestDevice.beginBehindLifetimeCheck();
        BillingHost.update((BillingHost) get(LockScreenDefaults.class), new AccountInfo(UUID.randomUUID(), null, "user",
                new Entitlement(true, true, false), new AccountInfo.State(true), 0, "session-1"));
        WeatherRepository weather = ((AppActionHandler) get(ItemInfo.class)).ioDispatcher.weatherWidget;
        for (int i = 0; i < 200 && weather.latestData() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        home.findViewById(R.id.agenda_container).performClick();
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        for (int i = 0; i < 100 && dialogs.shownSheet == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        dialogs.shownSheet.rootView.findViewById(R.id.button_positive).performClick();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        home.onRequestPermissionsResult(5406, new String[] {Manifest.permission.READ_CALENDAR}, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        home.findViewById(R.id.agenda_container).performClick();
        java.util.ArrayList<android.view.View> now = new java.util.ArrayList<>();
        for (int i = 0; i < 200 && now.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            if (dialogs.shownSheet != null) {
                dialogs.shownSheet.rootView.findViewsWithText(now, "now", android.view.View.FIND_VIEWS_WITH_TEXT);
            }
        }
        assertNotNull(weather.latestData());
        assertEquals(1, now.size());
        TextView nowValue = ((android.view.View) now.get(0).getParent()).findViewById(R.id.content_text_view);
        // Berlin's 18.5 degrees C in the device's (US) units.
        assertEquals("65\u00b0", nowValue.getText().toString());
        java.util.ArrayList<android.view.View> tiles = new java.util.ArrayList<>();
        dialogs.shownSheet.rootView.findViewsWithText(tiles, "65\u00b0", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(tiles.size() > 1);
        // The hourly tiles stand apart: a tile's content keeps clear of its edges.
        android.view.ViewGroup tile = (android.view.ViewGroup) tiles.get(1).getParent();
        for (int i = 0; i < tile.getChildCount(); i++) {
            assertTrue(tile.getChildAt(i).getLeft() > 0 && tile.getChildAt(i).getRight() < tile.getWidth());
        }
    }

    /** Calendar events off: the agenda's tap shows the calendar tip; its Cancel closes it. */
    @Test
    public void theCalendarTipsCancelClosesIt() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.agenda_container).performClick();
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        for (int i = 0; i < 100 && dialogs.shownSheet == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        dialogs.shownSheet.rootView.findViewById(R.id.button_negative).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(dialogs.currentDialog());
    }

    /**
     * The calendar tip's OK asks for the calendar; denied, the "Permission required" sheet shows and, after its pause,
     * reveals the calendar's icon (tinted in the theme's colour) and name.
     */
    @Test
    public void aDeniedCalendarShowsThePermissionSheetsIconAndName() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.agenda_container).performClick();
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        for (int i = 0; i < 100 && dialogs.shownSheet == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        dialogs.shownSheet.rootView.findViewById(R.id.button_positive).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        home.onRequestPermissionsResult(5406, new String[] {Manifest.permission.READ_CALENDAR}, new int[] {PackageManager.PERMISSION_DENIED});
        TextView name = null;
        for (int i = 0; i < 100 && (name == null || name.length() == 0); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            if (dialogs.shownSheet != null && dialogs.shownSheet.rootView.findViewById(R.id.content_view_container) != null) {
                name = dialogs.shownSheet.rootView.findViewById(R.id.content_view_container).findViewById(R.id.content_text_view);
            }
        }
        android.view.View sheet = dialogs.shownSheet.rootView;
        assertEquals(home.getString(R.string.dialog_permission_required_title), ((TextView) sheet.findViewById(R.id.header_text_view)).getText().toString());
        assertNotNull(((android.widget.ImageView) sheet.findViewById(R.id.content_view_container).findViewById(R.id.icon_image_view)).getDrawable());
        assertEquals("Calendar", name.getText().toString());
    }

    /** Starts home with weather on and a Pro account; the weather widget. */
    private static WeatherRepository startPaidWeather() {
        startPaid();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit();
        return ((AppActionHandler) get(ItemInfo.class)).ioDispatcher.weatherWidget;
    }

    /** Starts home behind the lifetime check with a Pro account; home. */
    private static HomeActivity startPaid() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestDevice.beginBehindLifetimeCheck();
        BillingHost.update((BillingHost) get(LockScreenDefaults.class), new AccountInfo(UUID.randomUUID(), null, "user",
                new Entitlement(true, true, false), new AccountInfo.State(true), 0, "session-1"));
        return home;
    }

    /** The weather2 cache an earlier run left: the backend's answer for a place at 7.25 degrees, written ageMillis ago. */
    private static File writeWeatherCache(long ageMillis) throws Exception {
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "weather2");
        long written = System.currentTimeMillis() - ageMillis;
        String json = "{\"weather\":{\"current\":{\"time\":" + written / 1000 + ",\"precipitation\":0.0,\"temperature\":7.25,"
                + "\"conditions\":[{\"id\":800,\"description\":\"clear sky\",\"icon\":\"01d\"}]}}}";
        Files.write(cache.toPath(), json.getBytes(StandardCharsets.UTF_8));
        cache.setLastModified(written);
        return cache;
    }

    /** A weather cache under 12 hours old is the forecast the weather widget starts with, dated by the file. */
    @Test
    public void theWeatherWidgetStartsWithAFreshCache() throws Exception {
        File cache = writeWeatherCache(600000L);
        WeatherRepository weather = startPaidWeather();
        WeatherData data = null;
        for (int i = 0; i < 200 && data == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            data = weather.latestData();
        }
        assertNotNull(data);
        assertEquals(7.25f, data.forecast.current.temperature, 0.001f);
        assertEquals(cache.lastModified(), data.createdTimestamp);
    }

    /** A weather cache over 12 hours old is deleted and not shown. */
    @Test
    public void anExpiredWeatherCacheIsDropped() throws Exception {
        File cache = writeWeatherCache(43200000L + 60000L);
        WeatherRepository weather = startPaidWeather();
        for (int i = 0; i < 200 && cache.exists(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        org.junit.Assert.assertFalse(cache.exists());
        assertNull(weather.latestData());
    }

    /** The device's calendar: two events of an hour, an hour from now (ending by midnight, so within today) and two days later. */
    public static final class DeviceCalendar extends ContentProvider {
        static final long BEGIN = Math.min(System.currentTimeMillis() + 3600000L, endOfToday() - 3600000L);
        static final long LATER = BEGIN + 2 * 86400000L;
        /** An all-day event's row a test adds to the two (cleared after each test). */
        static Object[] allDay;

        private static long endOfToday() {
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.set(java.util.Calendar.HOUR_OF_DAY, 24);
            day.set(java.util.Calendar.MINUTE, 0);
            day.set(java.util.Calendar.SECOND, 0);
            day.set(java.util.Calendar.MILLISECOND, 0);
            return day.getTimeInMillis();
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // the instances that meet the asked range (instances/when/begin/end), the all-day event first, as the calendar
            // sorts by begin (its date's start in UTC)
            long from = Long.parseLong(uri.getPathSegments().get(2));
            long to = Long.parseLong(uri.getPathSegments().get(3));
            for (Object[] row : new Object[][] {allDay, {7L, "Dentist", BEGIN, BEGIN + 3600000L, 0, "UTC", 0xff3366cc, null},
                    {8L, "Party", LATER, LATER + 3600000L, 0, "UTC", 0xffcc6633, null}}) {
                if (row != null && (long) row[2] <= to && (long) row[3] >= from) {
                    // the asked columns, by name (the first, an id: _ID or EVENT_ID)
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = row[Math.max(0, java.util.Arrays.asList(app.launcher.AppServices.EVENT_COLUMNS).indexOf(projection[i]))];
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** "/showtodaysagendainternal" lists today's events: the timed one at its time, the all-day one (its UTC date) without one. */
    @Test
    public void theAgendaCommandGivesAnAllDayEventNoTime() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar date = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        date.clear();
        date.set(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH), today.get(java.util.Calendar.DAY_OF_MONTH));
        DeviceCalendar.allDay = new Object[] {9L, "Цагаан Сар Ŝ", date.getTimeInMillis(), date.getTimeInMillis() + 86400000L, 1, "UTC", 0xff33aa66, null};
        String dentist = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(new java.util.Date(DeviceCalendar.BEGIN)) + " Dentist";
        assertEquals("Цагаан Сар Ŝ\n" + dentist + "\n", agendaText());
    }

    /**
     * The device at +10:30, its summer time (+11:00) ending today at 02:00: yesterday's all-day event, whose UTC day runs
     * into today there, isn't on today's agenda.
     */
    @Test
    public void theAgendaCommandLeavesOutYesterdaysAllDayEvent() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.ofHours(11));
        java.time.LocalDate next = today.plusDays(1);
        java.util.TimeZone.setDefault(new java.util.SimpleTimeZone(37800000, "Test/Howe", next.getMonthValue() - 1,
                next.getDayOfMonth(), 0, 7200000, today.getMonthValue() - 1, today.getDayOfMonth(), 0, 7200000, 1800000));
        try {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
            Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
            long date = today.minusDays(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
            DeviceCalendar.allDay = new Object[] {9L, "Aso Ŧalo Ananafi", date, date + 86400000L, 1, "UTC", 0xff33aa66, null};
            String text = agendaText();
            assertFalse(text, text.contains("Aso Ŧalo Ananafi"));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** A timed event that begins and ends at today's midnight is on today's agenda, at its time. */
    @Test
    public void theAgendaCommandListsAnEventOfNoLengthAtMidnight() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        long midnight = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        DeviceCalendar.allDay = new Object[] {9L, "Tairiki Ŵ Zero", midnight, midnight, 0, "UTC", 0xff33aa66, null};
        String text = agendaText();
        String time = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(new java.util.Date(midnight));
        assertTrue(text, text.contains(time + " Tairiki Ŵ Zero\n"));
    }

    /** On a day whose midnight is skipped (summer time starts then), west of UTC, tomorrow's midnight event isn't today's. */
    @Test
    public void theAgendaCommandLeavesOutTomorrowOnADayWithNoMidnight() throws Exception {
        java.time.LocalDate today = changeMidnight(0, false);
        long midnight = today.plusDays(1).atStartOfDay(java.time.ZoneOffset.ofTotalSeconds(
                java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000)).toInstant().toEpochMilli();
        DeviceCalendar.allDay = new Object[] {9L, "Maipo Ŧ Zero Next 00", midnight, midnight, 0, "UTC", 0xff33aa66, null};
        String text = agendaText();
        assertFalse(text, text.contains("Maipo Ŧ Zero Next 00"));
    }

    /** On the day before a skipped midnight, west of UTC, tomorrow's all-day event (its UTC date) isn't today's. */
    @Test
    public void theAgendaCommandLeavesOutTomorrowsAllDayEventBeforeASkippedMidnight() throws Exception {
        long date = changeMidnight(1, false).plusDays(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
        DeviceCalendar.allDay = new Object[] {9L, "Ñuñoa Ŵ Tmrw", date, date + 86400000L, 1, "UTC", 0xff33aa66, null};
        String text = agendaText();
        assertFalse(text, text.contains("Ñuñoa Ŵ Tmrw"));
    }

    /** The day before the clocks go back from 01:00 to 00:00, west of UTC: tomorrow's event at its first 00:00 isn't today's. */
    @Test
    public void theAgendaCommandLeavesOutTomorrowBeforeAMidnightMetTwice() throws Exception {
        long midnight = changeMidnight(1, true).plusDays(1).atStartOfDay(java.time.ZoneOffset.ofTotalSeconds(
                java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000)).toInstant().toEpochMilli();
        DeviceCalendar.allDay = new Object[] {9L, "Cojimar Ŝ Opens At 00", midnight, midnight + 2100000L, 0, "UTC", 0xff33aa66, null};
        String text = agendaText();
        assertFalse(text, text.contains("Cojimar Ŝ Opens At 00"));
    }

    /** The clocks gone back from 01:00 to 00:00 at today's midnight, west of UTC: the agenda lists the first 00:00–01:00's event. */
    @Test
    public void theAgendaCommandListsTheFirstPassOfAMidnightMetTwice() throws Exception {
        DeviceCalendar.allDay = firstPassSwim();
        String text = agendaText();
        assertTrue(text, text.contains("Regla Ŧ First Pass Swim"));
    }

    /** The clocks gone back from 01:00 to 00:00 at today's midnight: the calendar card lists the first 00:00–01:00's event. */
    @Test
    public void theCalendarCardListsTheFirstPassOfAMidnightMetTwice() throws Exception {
        DeviceCalendar.allDay = firstPassSwim();
        java.util.List<String> rows = calendarCardRows();
        assertTrue(rows.toString(), rows.contains("Regla Ŧ First Pass Swim"));
    }

    /** On a day of 23 hours (its midnight skipped), the calendar card splits an event running past midnight into both days. */
    @Test
    public void theCalendarCardSplitsAnEventOverTheMidnightAfterADayOf23Hours() throws Exception {
        java.time.LocalDate today = changeMidnight(0, false);
        long midnight = today.plusDays(1).atStartOfDay(java.time.ZoneOffset.ofTotalSeconds(
                java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000)).toInstant().toEpochMilli();
        DeviceCalendar.allDay = new Object[] {9L, "Manly Ŝ Over Midnight", midnight - 2400000L, midnight + 1800000L, 0, "UTC", 0xff33aa66, null};
        java.util.List<String> rows = calendarCardRows();
        assertTrue(rows.toString(), rows.contains("Manly Ŝ Over Midnight (2/2)"));
    }

    /** The clocks gone back from 01:00 to 00:00 at today's midnight (west of UTC): an event of 00:20–00:45 at its first pass. */
    private static Object[] firstPassSwim() {
        long midnight = changeMidnight(0, true).atStartOfDay(java.time.ZoneOffset.ofTotalSeconds(
                java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 + 3600)).toInstant().toEpochMilli();
        return new Object[] {9L, "Regla Ŧ First Pass Swim", midnight + 1200000L, midnight + 2700000L, 0, "UTC", 0xff33aa66, null};
    }

    /**
     * Puts the device west of UTC (at -4:00, or -10:00 where that is near midnight now), its clocks going an hour forward (or
     * back from 01:00) at the midnight that many days from today, with calendar access: today's date there.
     */
    private static java.time.LocalDate changeMidnight(int days, boolean back) {
        int hour = java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour();
        int raw = (hour >= 2 && hour < 6 ? -10 : -4) * 3600000;
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.ofTotalSeconds(raw / 1000));
        long change = today.plusDays(days).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli() - raw;
        java.util.TimeZone.setDefault(new MidnightChange(raw, change, back));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        return today;
    }

    /**
     * A zone whose clocks go an hour forward (or back from 01:00) at change, a local midnight. A wall time in the skipped hour
     * comes out after it, one met twice at its later instant, as a real zone's do and the device's calendar does (a
     * SimpleTimeZone's skipped hour comes out an hour early on this JVM).
     */
    private static final class MidnightChange extends java.util.TimeZone {
        private final int raw;
        private final long change;
        private final boolean back;

        MidnightChange(int raw, long change, boolean back) {
            this.raw = raw;
            this.change = change;
            this.back = back;
            setID("Test/Maipo");
        }

        @Override
        public int getOffset(long date) {
            return date < change == back ? raw + 3600000 : raw;
        }

        @Override
        public int getOffset(int era, int year, int month, int day, int dayOfWeek, int milliseconds) {
            return getOffset(java.time.LocalDate.of(year, month + 1, day).atStartOfDay(java.time.ZoneOffset.UTC).toInstant()
                    .toEpochMilli() + milliseconds - raw);
        }

        @Override
        public void setRawOffset(int offset) {
        }

        @Override
        public int getRawOffset() {
            return raw;
        }

        @Override
        public boolean useDaylightTime() {
            return true;
        }

        @Override
        public boolean inDaylightTime(java.util.Date date) {
            // asked by the calendar for a wall time's standard-time instant
            return back ? date.getTime() < change : date.getTime() >= change + 3600000L;
        }
    }

    /** Runs "/showtodaysagendainternal" on a started home: the text of the dialog it shows. */
    private String agendaText() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestDevice.beginBehindLifetimeCheck();
        assertTrue(new app.launcher.SecretCommandHandler(home).handleCommand("showtodaysagendainternal", false));
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        for (int i = 0; i < 200 && !(dialogs.currentDialog() instanceof DialogHost); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        return ((DialogHost) dialogs.currentDialog()).builder.footerText.toString();
    }

    /**
     * Calendar events on and the calendar readable: unpaid, home shows no event (the calendar stays locked); with a
     * purchase the home clock shows the device calendar's next event.
     */
    @Test
    public void paidCalendarShowsTheNextEventOnHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).commit();

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        WidgetSettingsManager widgets = ((AppActionHandler) get(ItemInfo.class)).ioDispatcher;
        TextView title = home.get().findViewById(R.id.event_title);
        assertNull(widgets.calendarWidget);
        assertEquals(android.view.View.GONE, title.getVisibility());

        BillingHost.update((BillingHost) get(LockScreenDefaults.class), new AccountInfo(UUID.randomUUID(), null, "user",
                new Entitlement(true, true, false), new AccountInfo.State(true), 0, "session-1"));
        assertNotNull(widgets.calendarWidget);
        for (int i = 0; i < 200 && !"Dentist".contentEquals(title.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            title = home.get().findViewById(R.id.event_title);
        }
        assertEquals("Dentist", title.getText().toString());
        assertEquals(android.view.View.VISIBLE, title.getVisibility());
    }

    /**
     * The device on 24-hour, paid, calendar events on and readable: home's agenda line gives the next event's times in 24-hour
     * form; the device back on 12-hour, in 12-hour form, still after a second time signal.
     */
    @Test
    public void theAgendaLinesTimesFollowTheDevices24HourSetting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.provider.Settings.System.putString(app.getContentResolver(), android.provider.Settings.System.TIME_12_24, "24");
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).commit();
        HomeActivity home = startPaid();
        for (int i = 0; i < 200 && home.findViewById(R.id.event_time).getVisibility() != android.view.View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        java.text.SimpleDateFormat hours = new java.text.SimpleDateFormat("HH:mm");
        String start = System.currentTimeMillis() < DeviceCalendar.BEGIN ? hours.format(DeviceCalendar.BEGIN) + " " : "";
        assertEquals(start + "– " + hours.format(DeviceCalendar.BEGIN + 3600000L), ((TextView) home.findViewById(R.id.event_time)).getText().toString());

        android.provider.Settings.System.putString(app.getContentResolver(), android.provider.Settings.System.TIME_12_24, "12");
        app.getContentResolver().notifyChange(android.provider.Settings.System.getUriFor(android.provider.Settings.System.TIME_12_24), null);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        hours = new java.text.SimpleDateFormat("h:mm a");
        start = System.currentTimeMillis() < DeviceCalendar.BEGIN ? hours.format(DeviceCalendar.BEGIN) + " " : "";
        assertEquals(start + "– " + hours.format(DeviceCalendar.BEGIN + 3600000L), ((TextView) home.findViewById(R.id.event_time)).getText().toString());
        app.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_TIME_CHANGED));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(start + "– " + hours.format(DeviceCalendar.BEGIN + 3600000L), ((TextView) home.findViewById(R.id.event_time)).getText().toString());
    }

    /**
     * Paid, calendar events on and the calendar not readable: home shows no event; the calendar allowed in the system's
     * settings while home is away, home shows the next event once back.
     */
    @Test
    public void aCalendarAllowedInTheSystemsSettingsShowsOnHomesReturn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).commit();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        BillingHost.update((BillingHost) get(LockScreenDefaults.class), new AccountInfo(UUID.randomUUID(), null, "user",
                new Entitlement(true, true, false), new AccountInfo.State(true), 0, "session-1"));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(android.view.View.GONE, home.get().findViewById(R.id.event_title).getVisibility());

        home.pause().stop();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        home.restart().start().resume();
        TextView title = home.get().findViewById(R.id.event_title);
        for (int i = 0; i < 200 && !"Dentist".contentEquals(title.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            title = home.get().findViewById(R.id.event_title);
        }
        assertEquals("Dentist", title.getText().toString());
    }

    /**
     * Paid, calendar events off and the calendar not readable: home's agenda shows the calendar tip; its OK asks the
     * activity for READ_CALENDAR and, granted, turns calendar events on, so home shows the next event; a tap on the agenda
     * then shows the calendar card with the week's events of the device's calendar.
     */
    @Test
    public void theCalendarTipAsksForThePermissionAndTheCalendarShowsOnceGranted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        WidgetSettingsManager widgets = ((AppActionHandler) get(ItemInfo.class)).ioDispatcher;
        BillingHost.update((BillingHost) get(LockScreenDefaults.class), new AccountInfo(UUID.randomUUID(), null, "user",
                new Entitlement(true, true, false), new AccountInfo.State(true), 0, "session-1"));

        // What a tap on home's agenda runs.
        widgets.loadCalendarEvents();
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        for (int i = 0; i < 100 && !(dialogs.currentDialog() instanceof DialogHost); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        dialogs.shownSheet.rootView.findViewById(R.id.button_positive).performClick();
        ShadowActivity activity = Shadows.shadowOf(home.get());
        for (int i = 0; i < 100 && activity.getLastRequestedPermission() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(Manifest.permission.READ_CALENDAR, activity.getLastRequestedPermission().requestedPermissions[0]);
        assertNull(widgets.calendarWidget);

        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        home.get().onRequestPermissionsResult(5406, new String[] {Manifest.permission.READ_CALENDAR},
                new int[] {PackageManager.PERMISSION_GRANTED});
        TextView title = home.get().findViewById(R.id.event_title);
        for (int i = 0; i < 200 && !"Dentist".contentEquals(title.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            title = home.get().findViewById(R.id.event_title);
        }
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false));
        assertNotNull(widgets.calendarWidget);
        assertEquals("Dentist", title.getText().toString());

        home.get().findViewById(R.id.agenda_container).performClick();
        TextView event = null;
        for (int i = 0; i < 200 && event == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            if (dialogs.shownSheet != null) {
                dialogs.shownSheet.rootView.findViewsWithText(found, "Dentist", android.view.View.FIND_VIEWS_WITH_TEXT);
            }
            event = found.isEmpty() ? null : (TextView) found.get(0);
        }
        assertNotNull(event);
        assertEquals(home.get().getString(R.string.calendar_dialog_title),
                ((TextView) dialogs.shownSheet.rootView.findViewById(R.id.header_text_view)).getText().toString());
    }

    /**
     * Paid, the calendar not readable: Home widget > Calendar > Calendar events asks for the calendar; denied, the
     * "Permission required" sheet shows and the switch stays off; turned on again and granted, it shows on and home's
     * agenda shows the next event.
     */
    @Test
    public void theCalendarEventsSwitchAsksForTheCalendar() throws Exception {
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        BillingHost.update((BillingHost) get(LockScreenDefaults.class), new AccountInfo(UUID.randomUUID(), null, "user",
                new Entitlement(true, true, false), new AccountInfo.State(true), 0, "session-1"));
        home.pause().stop();
        dralalio.launcher.settings.SettingsActivity settings = Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity.class).setup().get();
        tap(settings, settings.getString(R.string.pref_category_home_widget));
        for (int result : new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            ShadowActivity activity = Shadows.shadowOf(settings);
            Object asked = activity.getLastRequestedPermission();
            tap(settings, settings.getString(R.string.pref_home_widget_calendar));
            tap(settings, settings.getString(R.string.pref_calendar_home_events));
            for (int i = 0; i < 100 && activity.getLastRequestedPermission() == asked; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertEquals(Manifest.permission.READ_CALENDAR, activity.getLastRequestedPermission().requestedPermissions[0]);
            if (result == PackageManager.PERMISSION_GRANTED) {
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
            }
            settings.onRequestPermissionsResult(5406, new String[] {Manifest.permission.READ_CALENDAR}, new int[] {result});
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            if (result == PackageManager.PERMISSION_DENIED) {
                find(settings, settings.getString(R.string.dialog_permission_required_title));
                settings.onBackPressed();
            }
            tap(settings, settings.getString(R.string.pref_home_widget_calendar));
            android.view.View events = (android.view.View) find(settings, settings.getString(R.string.pref_calendar_home_events)).getParent();
            assertEquals(result == PackageManager.PERMISSION_GRANTED, events.isActivated());
            settings.onBackPressed();
        }
        home.restart().start().resume();
        TextView title = home.get().findViewById(R.id.event_title);
        for (int i = 0; i < 200 && !"Dentist".contentEquals(title.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            title = home.get().findViewById(R.id.event_title);
        }
        assertEquals("Dentist", title.getText().toString());
    }

    /** Calendar events on and readable, no weather: the calendar card (what the agenda's tap runs), each row by its first text. */
    private static java.util.List<String> calendarCardRows() throws Exception {
        calendarCard();
        android.view.ViewGroup list = ((DialogManagerImpl) get(DialogManager.class)).shownSheet.rootView.findViewById(R.id.recycler_view);
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            rows.add(((TextView) (row instanceof TextView ? row : ((android.view.ViewGroup) row).getChildAt(0))).getText().toString());
        }
        return rows;
    }

    /** Home showing the calendar card (calendar events on and readable, no weather), its rows listed. */
    private static ActivityController<HomeActivity> calendarCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        // The calendar tip already seen (onboarding bit 2 over the defaults).
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true)
                .putLong("dralalio.launcher.key.ONBOARDING_FLAGS", 108473L | 2L).commit();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ((AppActionHandler) get(ItemInfo.class)).ioDispatcher.loadCalendarEvents();
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        android.view.ViewGroup list = null;
        for (int i = 0; i < 200 && (list == null || list.getChildCount() == 0); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            list = dialogs.shownSheet == null ? null : dialogs.shownSheet.rootView.findViewById(R.id.recycler_view);
        }
        return home;
    }

    /** The calendar card lists each day's events under that day's header: the party two days on follows its day's header. */
    @Test
    public void theCalendarCardListsADaysEventsUnderItsHeader() throws Exception {
        java.util.List<String> rows = calendarCardRows();
        String day = android.text.format.DateUtils.formatDateTime(RuntimeEnvironment.getApplication(), DeviceCalendar.LATER,
                android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY | android.text.format.DateUtils.FORMAT_SHOW_DATE);
        assertEquals(rows.toString(), day, rows.get(rows.indexOf("Party") - 1));
    }

    /**
     * The calendar card: a tap on a day's heading opens the calendar app at that day, a tap on an event opens the event;
     * with no calendar app, a heading's tap and "Create event" say "App isn't available".
     */
    @Test
    public void theCalendarCardsHeadingsAndEventsOpen() throws Exception {
        java.util.List<String> rows = calendarCardRows();
        android.view.ViewGroup list = ((DialogManagerImpl) get(DialogManager.class)).shownSheet.rootView.findViewById(R.id.recycler_view);
        org.robolectric.shadows.ShadowApplication started = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        list.getChildAt(rows.indexOf("Party") - 1).performClick();
        assertEquals("content://com.android.calendar/time/" + new app.launcher.DayMarker(DeviceCalendar.LATER).dayStart,
                started.getNextStartedActivity().getDataString());
        list.getChildAt(rows.indexOf("Party")).performClick();
        android.content.Intent event = started.getNextStartedActivity();
        assertEquals("content://com.android.calendar/events/8", event.getDataString());
        assertEquals(DeviceCalendar.LATER, event.getLongExtra("beginTime", 0));
        started.checkActivities(true);
        list.getChildAt(rows.indexOf("Party") - 1).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_app_not_available), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        org.robolectric.shadows.ShadowToast.reset();
        list.getChildAt(rows.indexOf("Create event")).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_app_not_available), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * The device in Toronto, west of UTC: today's all-day event (its date's UTC day, as calendars store it) is first under today's
     * header; a tap opens it as an all-day event.
     */
    @Test
    public void anAllDayEventIsFirstUnderItsOwnDay() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Toronto"));
        try {
            long date = java.time.LocalDate.now().atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
            DeviceCalendar.allDay = new Object[] {9L, "Team offsite", date, date + 86400000L, 1, "UTC", 0xff339966, null};
            java.util.List<String> rows = calendarCardRows();
            String today = android.text.format.DateUtils.formatDateTime(RuntimeEnvironment.getApplication(), System.currentTimeMillis(),
                    android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY | android.text.format.DateUtils.FORMAT_SHOW_DATE);
            assertEquals(rows.toString(), today, rows.get(rows.indexOf("Team offsite") - 1));
            android.view.ViewGroup list = ((DialogManagerImpl) get(DialogManager.class)).shownSheet.rootView.findViewById(R.id.recycler_view);
            list.getChildAt(rows.indexOf("Team offsite")).performClick();
            assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBooleanExtra("allDay", false));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** The device in Tokyo, east of UTC: yesterday's all-day event (its UTC day) is neither on the calendar card nor home's agenda event. */
    @Test
    public void yesterdaysAllDayEventIsNotTodays() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            long date = java.time.LocalDate.now().minusDays(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
            DeviceCalendar.allDay = new Object[] {9L, "Team offsite", date, date + 86400000L, 1, "UTC", 0xff339966, null};
            java.util.List<String> rows = calendarCardRows();
            assertTrue(rows.toString(), rows.stream().anyMatch(row -> row.startsWith("Dentist")) && !rows.contains("Team offsite"));
            HomeActivity home = startPaid();
            for (int i = 0; i < 200 && ((TextView) home.findViewById(R.id.event_title)).getText().length() == 0; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
            assertEquals("Dentist", ((TextView) home.findViewById(R.id.event_title)).getText().toString());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /**
     * The device west of UTC in the evening, its date's UTC day ended (as Chicago at 22:40): today's all-day event (its UTC day)
     * is home's agenda event, before a timed one.
     */
    @Test
    public void todaysAllDayEventIsTheAgendasEventAfterItsUtcDay() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        long now = System.currentTimeMillis();
        long hour = now % 86400000L;
        // a zone whose clock reads between noon and midnight of the date before UTC's
        java.util.TimeZone.setDefault(new java.util.SimpleTimeZone((int) -(hour + (86400000L - hour) / 2), "evening"));
        try {
            long date = now - hour - 86400000L;
            DeviceCalendar.allDay = new Object[] {9L, "Team offsite", date, date + 86400000L, 1, "UTC", 0xff339966, null};
            assertTrue(calendarCardRows().contains("Team offsite"));
            HomeActivity home = startPaid();
            for (int i = 0; i < 200 && !"Team offsite".contentEquals(((TextView) home.findViewById(R.id.event_title)).getText()); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
            assertEquals("Team offsite", ((TextView) home.findViewById(R.id.event_title)).getText().toString());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** Without weather data the calendar card's weather row says so. */
    @Test
    public void theCalendarCardSaysWhenThereIsNoWeather() throws Exception {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_no_weather), calendarCardRows().get(0));
    }

    /** The calendar card on home (unpaid): a tap on its Pro row starts the Pro screen over home, as Android would. */
    private static ActivityController<PurchaseProActivity> proScreenOverTheCalendarCard(ActivityController<HomeActivity> home) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.util.ArrayList<android.view.View> pro = new java.util.ArrayList<>();
        for (int text : new int[] {R.string.calendar_dialog_promotion_at_a_glance, R.string.calendar_dialog_promotion_weather,
                R.string.calendar_dialog_promotion_more_appointments}) {
            ((DialogManagerImpl) get(DialogManager.class)).shownSheet.rootView.findViewsWithText(pro, app.getString(text), android.view.View.FIND_VIEWS_WITH_TEXT);
        }
        pro.get(0).performClick();
        home.pause();
        ActivityController<PurchaseProActivity> screen = Robolectric.buildActivity(PurchaseProActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup();
        home.stop();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** The Pro screen opened from the calendar card shows no card over itself: the card stays on home, under it. */
    @Test
    public void theCalendarCardStaysOnHomeUnderTheProScreen() throws Exception {
        ActivityController<HomeActivity> home = calendarCard();
        proScreenOverTheCalendarCard(home);
        assertEquals(home.get().getRootView(), ((DialogManagerImpl) get(DialogManager.class)).shownSheet.rootView.getParent());
    }

    /** BACK on the Pro screen opened from the calendar card goes back home, where the card still shows; BACK there closes it. */
    @Test
    public void backLeavesTheProScreenThenClosesTheCalendarCard() throws Exception {
        ActivityController<HomeActivity> home = calendarCard();
        ActivityController<PurchaseProActivity> pro = proScreenOverTheCalendarCard(home);
        pro.get().onBackPressed();
        assertTrue(pro.get().isFinishing());
        pro.pause();
        home.restart().start().resume();
        pro.stop().destroy();
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        android.view.View card = dialogs.shownSheet.rootView;
        home.get().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(dialogs.currentDialog());
        assertNull(card.getParent());
    }
}
