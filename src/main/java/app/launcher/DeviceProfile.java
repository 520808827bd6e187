package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.core.graphics.Insets;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds home screen layout state and keeps the top padding in step with the header preferences,
 * listening for preference changes from construction onward.
 */
public final class DeviceProfile implements SharedPreferences.OnSharedPreferenceChangeListener, LayoutState, LayoutInfo, LayoutHelper {
    public static final DeviceProfileCompanion Companion = new DeviceProfileCompanion();

    public final Context context;
    public final SharedPreferences preferences;
    public final IconModel host;
    public final ValueProvider modelLazy;

    public final CopyOnWriteArrayList listeners;

    public float density;
    public Insets portraitMetrics;
    public Insets landscapeMetrics;
    public int cellCount;
    public int availableHeight;
    public int preferredTopPadding;
    public int topPadding;
    public int cellHeight;
    public int cellSpacing;
    public PageLayout pageLayout;
    public int columnCount;
    public boolean showClock;
    public boolean showCalendar;
    public boolean showBattery;
    public boolean weatherEnabled;
    public boolean swapClockWithWidget;
    public final InsetsAnimationSettings preferenceObserver;

    public DeviceProfile(Context context, SharedPreferences sharedPreferences, IconModel homeModel, final LazyProvider kv3Provider) {
        this.context = context;
        this.preferences = sharedPreferences;
        this.host = homeModel;
        this.modelLazy = kv3Provider;
        this.listeners = new CopyOnWriteArrayList();
        this.density = context.getResources().getDisplayMetrics().density;
        Insets defaultInsets = Insets.NONE;
        this.portraitMetrics = defaultInsets;
        this.landscapeMetrics = defaultInsets;
        // Clock and calendar default to shown, battery, weather and swap default to off;
        // onSharedPreferenceChanged reads with the same defaults.
        this.showClock = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_CLOCK", true);
        this.showCalendar = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true);
        this.showBattery = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false);
        this.weatherEnabled = sharedPreferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false);
        this.swapClockWithWidget = sharedPreferences.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
        this.preferenceObserver = new InsetsAnimationSettings(this);
        // The measures before the window's insets are known (HomeActivity applies them as they come).
        updateMetrics(Insets.NONE);
        // Registered last so a change callback never sees header flags that are not yet loaded.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Measures the home screen with the system bars' insets of the current orientation (kept as that orientation's
     * metrics): the screen's height, the search toolbar's height (the action bar's height; the toolbar and the search
     * screens' headers read it as {@code columnCount}) and its top margin below the status bar ({@code cellSpacing}),
     * the preferred padding above the favourites (half the height the system bars leave, guessed) and the padding shown:
     * the stored FAVORITES_TOP_PADDING_PERCENTAGE (setTopPadding's ratio) of it, clamped. A changed padding is stored and
     * told to the listeners through setTopPadding.
     */
    public final void updateMetrics(Insets systemBars) {
        if (this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.landscapeMetrics = systemBars;
        } else {
            this.portraitMetrics = systemBars;
        }
        this.availableHeight = this.context.getResources().getDisplayMetrics().heightPixels;
        this.columnCount = DimenUtils.getDimenPixels(this.context, androidx.appcompat.R.dimen.abc_action_bar_default_height_material);
        this.cellSpacing = systemBars.top;
        this.preferredTopPadding = (this.availableHeight - systemBars.top - systemBars.bottom) / 2;
        float ratio = this.preferences.getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 1f);
        int padding = this.clampTopPadding(MathKt.roundToInt(ratio * this.computeTopPadding()));
        if (this.topPadding == 0) {
            this.topPadding = padding;
        } else if (padding != this.topPadding) {
            this.setTopPadding(padding);
        }
    }

    /** Whether the clock is swapped with the widget stack (HomeScreen's clock and widget stack items). */
    public final boolean isClockSwapped() {
        return this.swapClockWithWidget;
    }

    /** The clock area's height: the space above the favourites. */
    public final int getClockAreaHeight() {
        return this.topPadding;
    }

    /** The smallest height the clock area may shrink to. */
    public final int minClockAreaHeight() {
        return clampTopPadding(0);
    }

    /**
     * Clamps the preferred padding to the range between the default minimum and the home screen
     * maximum.
     */
    public final int computeTopPadding() {
        return RangesKt.coerceIn(this.preferredTopPadding,
                DimenUtils.getDimenPixels(this.context, R.dimen.favorites_top_padding_min_default),
                DimenUtils.getDimenPixels(this.context, R.dimen.home_screen_top_padding_max));
    }

    /**
     * The minimum depends on how many header rows are visible: swapping the clock or hiding
     * everything gives the smallest minimum, clock plus extras the default, one of them the
     * single-row value.
     */
    public final int clampTopPadding(int requestedPadding) {
        boolean statusBar = this.showClock;
        boolean hasExtras = this.showCalendar || this.showBattery || this.weatherEnabled;
        int paddingResId;
        if (this.swapClockWithWidget || (!statusBar && !hasExtras)) {
            paddingResId = R.dimen.favorites_top_padding_min;
        } else if (statusBar && hasExtras) {
            paddingResId = R.dimen.favorites_top_padding_min_default;
        } else {
            paddingResId = R.dimen.favorites_top_padding_min_single_row;
        }
        int minPadding = DimenUtils.getDimenPixels(this.context, paddingResId);
        Insets portrait = this.portraitMetrics;
        Insets landscape = this.landscapeMetrics;
        // Uses the larger top inset of the two orientations so the result fits both.
        int availableLogicalHeight = this.availableHeight - Math.max(portrait.top, landscape.top) - portrait.bottom;
        // If the screen is shorter than the minimum, the upper bound is raised to the minimum so
        // the clamp range never inverts.
        if (availableLogicalHeight < minPadding) {
            availableLogicalHeight = minPadding;
        }
        return RangesKt.coerceIn(requestedPadding, minPadding, availableLogicalHeight);
    }

    public final int computeScrollPadding(int handleY, int currentPadding) {
        // Offset 150dp upwards from the midpoint, then clamp to the configured range
        int proposed = MathKt.roundToInt(-150 * this.density + (handleY - currentPadding) * 0.5f);
        // The proposal only replaces the current padding when it is not smaller, so this step
        // never lowers the padding.
        if (proposed >= currentPadding) {
            currentPadding = proposed;
        }
        int minSnap = DimenUtils.getDimenPixels(this.context, R.dimen.home_screen_top_padding_min);
        if (currentPadding < minSnap) {
            currentPadding = minSnap;
        }
        int maxSnap = DimenUtils.getDimenPixels(this.context, R.dimen.home_screen_top_padding_max);
        return currentPadding > maxSnap ? maxSnap : currentPadding;
    }

    /**
     * Stores the padding as a ratio of computeTopPadding(), then notifies every listener;
     * iterating the copy-on-write list tolerates listeners being added or removed during
     * notification.
     */
    public final void setTopPadding(int height) {
        this.topPadding = height;
        float ratio = (float) height / this.computeTopPadding();
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", ratio);
        editor.apply();
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((PackChangeListener) iterator.next()).notifyChanged();
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // A null key carries no preference to update.
        if (key == null) {
            return;
        }
        switch (key) {
            case "dralalio.launcher.key.SHOW_CLOCK":
                this.showClock = prefs.getBoolean(key, true);
                // Each header flag changes the minimum, so the current padding is clamped again
                // against it.
                this.setTopPadding(this.clampTopPadding(this.topPadding));
                break;
            case "dralalio.launcher.key.SHOW_CALENDAR":
                this.showCalendar = prefs.getBoolean(key, true);
                this.setTopPadding(this.clampTopPadding(this.topPadding));
                break;
            case "dralalio.launcher.key.SHOW_BATTERY":
                this.showBattery = prefs.getBoolean(key, false);
                this.setTopPadding(this.clampTopPadding(this.topPadding));
                break;
            case "dralalio.launcher.key.WEATHER_ENABLED":
                this.weatherEnabled = prefs.getBoolean(key, false);
                this.setTopPadding(this.clampTopPadding(this.topPadding));
                break;
            case "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET":
                this.swapClockWithWidget = prefs.getBoolean(key, false);
                int resolved;
                if (this.swapClockWithWidget) {
                    List children = ((FeedStore) this.host).groupedFeed.children;
                    WidgetSlot slot = WidgetSlot.Companion.findSlot((WallpaperStore) this.modelLazy.getValue(), children);
                    // With no widget slot found the padding is clamped without an offset.
                    int widgetCenterY = slot != null ? slot.slotOffset : 0;
                    resolved = this.clampTopPadding(this.topPadding - widgetCenterY);
                } else {
                    // Turning the swap off resets the padding to the clamped preferred value.
                    resolved = this.computeTopPadding();
                }
                this.setTopPadding(resolved);
                break;
        }
    }

    /**
     * The items a popup shows beside [info] (AppListLoadCoroutine), read on the IO dispatcher: for an app, its own
     * shortcuts in the home model while its editor's link row is ticked (AppShortcutItem.isExpanded: flag 0x1000 of its
     * row clear), then the apps its "Edit pop-up" chose (its section); for a folder, the apps it holds (its feed);
     * other items have none.
     */
    public final Object loadWidgets(launcher.PackageInfoBase info, Continuation continuation) {
        b.Feed chosen = info instanceof IconPackInfo || info instanceof DialogHandle && FolderUtils.isFolder((DialogHandle) info)
                ? ((FeedStore) host).findSection(info, true) : null;
        Function2<Object, Object, Object> read = (scope, cont) -> {
            ArrayList<Object> items = new ArrayList<>();
            if (info instanceof IconPackInfo && (((IconPackInfo) info).itemFlags & 0x1000) == 0) {
                items.addAll(PopupWidgetController.loadIconPackItems(host, (IconPackInfo) info));
            }
            if (chosen != null) {
                items.addAll(chosen.getCurrentItems());
            }
            return items;
        };
        return BuildersKt.withContext(Dispatchers.getIO(), read, continuation);
    }
}
