package app.launcher;

import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The app's service aggregate: the services resolved from the registry by ServiceFactory2, held
 * together for the calendar, dialog and settings code. Fields whose registry type no file holds
 * or that belongs to the DialogController set are typed Object; callers cast them.
 */
public final class AppServices {

    /** The Kotlin companion object (ServiceFactory2 reads it before building the services); it has no members of its own. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    /** The calendar instance columns an event row is read from (EventsCollector reads them in this order). */
    public static final String[] EVENT_COLUMNS = {CalendarContract.Instances.EVENT_ID, CalendarContract.Instances.TITLE,
            CalendarContract.Instances.BEGIN, CalendarContract.Instances.END, CalendarContract.Instances.ALL_DAY,
            CalendarContract.Instances.EVENT_TIMEZONE, CalendarContract.Instances.DISPLAY_COLOR,
            CalendarContract.Instances.EVENT_LOCATION};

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

    /** ServiceFactory2's LayoutStore (bound to null: no class does its work; nothing reads it). */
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

    /** Who asks for runtime permissions (CalendarPermissionTask): the registry's PermissionChecker, held as constantsHolder. */
    public final PermissionChecker getPermissionHost() {
        return (PermissionChecker) this.constantsHolder;
    }

    /**
     * What CalendarPermissionTask tells once the calendar is readable: the OnboardingManager (featureFlags), whose
     * refresh(true, 1) finishes the calendar's Pro onboarding (bit 1, PRO_ONBOARDING_CALENDAR).
     */
    public final OnboardingManager getCalendarEvents() {
        return (OnboardingManager) this.featureFlags;
    }

    /** The weather load (SuspendCoroutine) whose result the clock card shows; set when the weather dialog starts it. */
    public Object suspendCoroutine;

    /** The dialog host the settings dialogs are shown with: the registry's DialogManager, looked up when built. */
    public final DialogManager dialogHost =
            (DialogManager) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);

    /**
     * Queries the calendar instances between begin and end (ms) with the given columns and order, of the calendars the
     * calendar filter keeps, and hands each row to onRow (the cursor positioned on it).
     */
    public final void queryEventsInRange(long begin, long end, String[] columns, String sortOrder, Function1<Cursor, ?> onRow) {
        Uri.Builder uri = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(uri, begin);
        ContentUris.appendId(uri, end);
        try (Cursor cursor = queryInstances(uri.build(), columns, sortOrder)) {
            while (cursor != null && cursor.moveToNext()) {
                onRow.invoke(cursor);
            }
        }
    }

    /** Queries calendar instances of the calendars the calendar filter keeps (CalendarFilterSaver's ids; every one when none is kept). */
    public final Cursor queryInstances(Uri uri, String[] columns, String sortOrder) {
        java.util.Set<String> ids = this.preferences.getStringSet(CalendarFilterSaver.KEY_SELECTED_CALENDARS, null);
        String selection = ids == null || ids.isEmpty() ? null
                : CalendarContract.Instances.CALENDAR_ID + " IN (" + android.text.TextUtils.join(",", java.util.Collections.nCopies(ids.size(), "?")) + ")";
        return this.context.getContentResolver().query(uri, columns, selection, selection == null ? null : ids.toArray(new String[0]), sortOrder);
    }
}
