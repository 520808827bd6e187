package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/**
 * The app's service aggregate: the services resolved from the registry by ServiceFactory2, held
 * together for the calendar, dialog and settings code. Fields whose registry type no file holds
 * or that belongs to the DialogController set are typed Object; callers cast them.
 */
public final class AppServices {

    public final Context context;

    public final CoroutineScope scope;

    public final SharedPreferences preferences;

    public final ProBadgeTracker proBadgeTracker;

    /** ServiceFactory2's PreviewFeature (in no file). */
    public final Object previewFeature;

    public final ConstantsHolder constantsHolder;

    /**
     * The OnboardingManager (the DialogController set): its flag bits, read as isEnabled(bit),
     * set as set(value, bit) / refresh(value, bit).
     */
    public final Object featureFlags;

    /** ServiceFactory2's ColorStore, the colour/format payload the calendar tiles are built with. */
    public final ColorStore payload;

    /** ServiceFactory2's LayoutStore (in no file). */
    public final Object layoutStore;

    /** ServiceFactory2's ClockSource (in no file). */
    public final Object clockSource;

    /** ServiceFactory2's ThemeProvider (in no file). */
    public final Object themeProvider;

    /** ServiceFactory2's FontHolder (in no file); callers cast it to FontManager. */
    public final Object fontManager;

    public final IconLoader2 iconLoader;

    public AppServices(Context context,
                       CoroutineScope scope,
                       SharedPreferences preferences,
                       ProBadgeTracker proBadgeTracker,
                       Object previewFeature,
                       ConstantsHolder constantsHolder,
                       Object featureFlags,
                       ColorStore payload,
                       Object layoutStore,
                       Object clockSource,
                       Object themeProvider,
                       Object fontManager,
                       IconLoader2 iconLoader) {
        this.context = context;
        this.scope = scope;
        this.preferences = preferences;
        this.proBadgeTracker = proBadgeTracker;
        this.previewFeature = previewFeature;
        this.constantsHolder = constantsHolder;
        this.featureFlags = featureFlags;
        this.payload = payload;
        this.layoutStore = layoutStore;
        this.clockSource = clockSource;
        this.themeProvider = themeProvider;
        this.fontManager = fontManager;
        this.iconLoader = iconLoader;
    }

    /** The weather load (SuspendCoroutine) whose result the clock card shows; set when the weather dialog starts it. */
    public Object suspendCoroutine;

    /** The dialog host the settings dialogs are shown with: the registry's DialogManager (README), looked up when built. */
    public final DialogManager dialogHost =
            (DialogManager) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
}
