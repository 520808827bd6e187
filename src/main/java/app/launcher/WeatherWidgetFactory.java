/*
 * Holds the thirteen dependencies a weather repository is built from and has no behaviour of its
 * own. Each constructor argument is stored in the public final field of the same name, so the set
 * is fixed once built and readers take the fields directly. Some field names do not match their
 * types, such as locationHost holding a ColorStore and clock a ConstantsHolder, so go by the type
 * when reading a field.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The weather widget's dependencies (one registry single): WidgetSettingsManager builds a
 * WeatherRepository from them each time the weather widget is turned on.
 */
public final class WeatherWidgetFactory {
    public final Context context;
    public final CoroutineScopeHolder scope;
    public final SharedPreferences preferences;
    public final ColorStore locationHost;
    public final WeatherSettings settings;
    public final EventDispatcher eventChannel;
    public final ThemeProvider weatherApi;
    public final ConstantsHolder clock;
    public final DispatcherProvider dispatchers;
    public final LocationCache locationCache;
    public final LockScreenDefaults weatherStore;
    public final LocationService locationService;
    public final WeatherRequester weatherRequester;

    /**
     * Arguments are stored exactly as passed, with no null checks, so a missing dependency is not
     * caught here.
     */
    public WeatherWidgetFactory(Context context, CoroutineScopeHolder scope, SharedPreferences preferences,
            ColorStore locationHost, WeatherSettings settings, EventDispatcher eventChannel, ThemeProvider weatherApi,
            ConstantsHolder clock, DispatcherProvider dispatchers, LocationCache locationCache,
            LockScreenDefaults weatherStore, LocationService locationService, WeatherRequester weatherRequester) {
        this.context = context;
        this.scope = scope;
        this.preferences = preferences;
        this.locationHost = locationHost;
        this.settings = settings;
        this.eventChannel = eventChannel;
        this.weatherApi = weatherApi;
        this.clock = clock;
        this.dispatchers = dispatchers;
        this.locationCache = locationCache;
        this.weatherStore = weatherStore;
        this.locationService = locationService;
        this.weatherRequester = weatherRequester;
    }
}
