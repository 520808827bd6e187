/*
 * Builds the tiles of a calendar dialog from one load state: a horizontal weather strip and a
 * vertical list of day keys, events and buttons. rebuildTiles reads the weather result and the
 * events from the CalendarLoadTask, turns minutely precipitation, hourly points and sunrise and
 * sunset times into TileItems for the strip, then assembles the main list around them. The
 * constructor calls rebuildTiles once, and later calls can rebuild both lists, refreshing the
 * stored current time and today's marker each time. createViewHolder maps each tile layout to its
 * holder, and refresh hands further work to a coroutine on the supplied scope.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.ImageSpan;
import android.view.ContextThemeWrapper;
import android.view.View;

import app.EmptyLists;
import core.ErrorDialogTask;
import dralalio.launcher.R;
import dralalio.launcher.backend.model.common.DailyWeatherDataPoint;
import dralalio.launcher.backend.model.common.HourlyWeatherDataPoint;
import dralalio.launcher.backend.model.common.WeatherCondition;
import dralalio.launcher.util.SwitchCaseException;
import dralalio.launcher.weather.NoWeatherDataException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Random;

import kotlin.Result.Failure;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Owns two tile lists: items (the weather strip) and the inherited itemList (everything else);
 * rebuildTiles replaces the contents of both wholesale.
 */
public final class CalendarAdapter extends BaseTilePresenter {
    public static final CalendarAdapterCompanion Companion = new CalendarAdapterCompanion();
    /**
     * Weather strip tiles; created in the constructor before the first rebuildTiles, which writes
     * into its itemList.
     */
    public final TileList items;

    public final Context context;
    public final WidgetSettingsManager eventStore;
    public final ColorStore weatherStore;
    public final CoroutineScope coroutineScope;
    public final ProBadgeTracker proStatus;
    public final AppRepository appRepository;
    public final ConstantsHolder dataRepository;
    public final WeatherSettings clock;
    public final ErrorHandler weatherProvider;
    public final PreviewFeature stringProvider;
    /**
     * When true, rebuildTiles leaves out the create-event button and the promotion and adds a
     * show-appointments button instead.
     */
    public boolean showingAllEvents;

    public final Context appContext;

    public final CalendarLoadTask state;
    public final Context themedContext;
    public final Locale locale;
    public final int accentColor;
    /**
     * Both this and today are overwritten at the start of every rebuildTiles, so tiles are built
     * against the time of the latest rebuild.
     */
    public long currentTimeMillis;
    public DayMarker today;

    public boolean updatePending;

    /**
     * The same themed context is stored as context, appContext and themedContext, so all three
     * refer to one object.
     */
    public CalendarAdapter(
            CalendarLoadTask s,
            boolean z,
            ContextThemeWrapper context,
            WidgetSettingsManager widgetSettingsManager,
            ColorStore colorStore,
            CoroutineScope coroutineScope2,
            ProBadgeTracker proBadgeTracker,
            AppRepository appRepository,
            ConstantsHolder constantsHolder,
            WeatherSettings weatherSettings,
            ErrorHandler weatherManager,
            ThemeProvider themeProvider,
            PreviewFeature stringProvider) {
        super(BaseItem.class);
        this.state = s;
        this.showingAllEvents = z;
        this.context = context;
        this.eventStore = widgetSettingsManager;
        this.weatherStore = colorStore;
        this.coroutineScope = coroutineScope2;
        this.proStatus = proBadgeTracker;
        this.appRepository = appRepository;
        this.dataRepository = constantsHolder;
        this.clock = weatherSettings;
        this.weatherProvider = weatherManager;
        this.stringProvider = stringProvider;
        this.appContext = context;
        this.themedContext = context;
        this.locale = Locale.getDefault();
        this.accentColor = ColorResolver.resolve(context, R.color.niagara_river);

        long timeMillis = System.currentTimeMillis();
        this.currentTimeMillis = timeMillis;
        this.today = new DayMarker(timeMillis);
        // Must be assigned before rebuildTiles below, which calls items.itemList.replaceAll.
        this.items = new TileList(context, themeProvider);

        // Fills both tile lists immediately so the adapter has content as soon as it is
        // constructed.
        rebuildTiles();
    }

    /**
     * Builds the weather strip first, then the main list, because the main list chooses a header
     * or an error tile from whether the strip ended up empty.
     */
    public final void rebuildTiles() {
        List arrayList3;
        int i;
        List list;
        String str;
        Object obj3;
        List dailyList;
        TileButtonItem promotionItem;
        long timeMillis = System.currentTimeMillis();
        this.currentTimeMillis = timeMillis;
        this.today = new DayMarker(timeMillis);

        // A kotlin Result holding a Failure means the weather load failed; any other value is cast
        // to the forecast, and a null leaves daySummary null so no strip is built.
        Object obj = this.state.weatherResult;
        boolean z = obj instanceof Failure;
        WeatherForecast2 daySummary = z ? null : (WeatherForecast2) obj;
        if (daySummary != null) {
            // Sized for the hourly points plus a few extra tiles; minutely, sunrise and sunset
            // tiles may push it past this.
            ArrayList arrayList4 = new ArrayList(daySummary.hourlyData.size() + 4);
            long j2 = daySummary.generatedTimestamp;
            ArrayList arrayList = arrayList4;
            // j2 is when the forecast was generated and j3 is 1800000 ms (30 minutes) after it; j3
            // is where a continuing precipitation period gets its extra tile.
            long j3 = j2 + 1800000;
            Iterator it = daySummary.minutelyData.iterator();
            while (it.hasNext()) {
                Object companion = WeatherConditionUtils.Companion;
                PrecipitationPeriod precipitationPeriod = (PrecipitationPeriod) it.next();
                long j4 = precipitationPeriod.startTime - j2;
                // A period starting less than a minute after generation is labelled with the short
                // "now" string instead of a minute count.
                if (j4 < 60000) {
                    str = this.context.getString(R.string.now_string_shortest);
                } else {
                    // Minutes until the period starts, rounded to a multiple of five
                    int roundToInt = (((int) ((j4 + 30000) / 60000)) / 5) * 5;
                    // Worked example: a start 620000 ms after generation gives (620000 + 30000) /
                    // 60000 = 10 minutes, already a multiple of five, so the label is "~10"; below
                    // 300000 ms the rounded value still picks the plural form but the shown text
                    // is "<5".
                    if (j4 < 300000) {
                        str = "<5";
                    } else {
                        str = Utils.concatInt("~", roundToInt);
                    }
                    String quantityString = this.context.getResources().getQuantityString(R.plurals.duration_minutes_shortest_future, roundToInt, Integer.valueOf(roundToInt));
                    str = StringUtils.formatLabel(quantityString, String.valueOf(roundToInt), str);
                }
                StringBuilder sb = new StringBuilder();
                sb.append(WeatherConditionUtils.formatTemperature(precipitationPeriod.velocityX));
                String string = WeatherConditionUtils.formatPrecipitation(precipitationPeriod.velocityY, precipitationPeriod.isAnimating);
                if (string != null) {
                    sb.append(' ');
                    sb.append(string);
                }
                String sb2 = sb.toString();
                String str4 = sb2;
                arrayList.add(new TileItem(precipitationPeriod.startTime, this.context, precipitationPeriod.mode, str, sb2));
                // Adds a second tile at j3 only when the period's duration value reaches j3,
                // isAnimating is set and j3 lies more than 2.5 minutes after the period's start;
                // its label is ">" with the minutes counted from the adapter's current time, not
                // from j2.
                if (precipitationPeriod.duration >= j3 && precipitationPeriod.isAnimating && (((float) (j3 - precipitationPeriod.startTime)) / 60000.0f) > 2.5f) {
                    int roundToInt2 = (int) ((j3 - this.currentTimeMillis + 30000) / 60000);
                    String concatInt = Utils.concatInt(">", roundToInt2);
                    String quantityString2 = this.context.getResources().getQuantityString(R.plurals.duration_minutes_shortest_future, roundToInt2, Integer.valueOf(roundToInt2));
                    arrayList.add(new TileItem(j3, this.context, precipitationPeriod.mode, StringUtils.formatLabel(quantityString2, String.valueOf(roundToInt2), concatInt), str4));
                }
            }
            // Hourly points are only shown after the first minutely tile's time, or after the
            // generation time when there are no minutely tiles, so hourly tiles do not fall before
            // the minutely run.
            TileItem tileItem = (TileItem) CollectionUtils.firstOrNull(arrayList);
            long j5 = tileItem != null ? tileItem.id : j2;
            boolean isMetric = this.clock.isMetric();
            Context context = this.context;
            // Hour-only pattern localised for the device's 12 or 24 hour setting; formatted per
            // tile below.
            String best = DateFormat.getBestDateTimePattern(this.locale, DateFormat.is24HourFormat(context) ? "H" : "hh");
            Iterator it2 = daySummary.hourlyData.iterator();
            while (it2.hasNext()) {
                HourlyWeatherDataPoint hourlyWeatherDataPoint = (HourlyWeatherDataPoint) it2.next();
                long j6 = hourlyWeatherDataPoint.timestampMillis;
                if (j6 > j5) {
                    CharSequence format2 = DateFormat.format(best, j6);
                    long j7 = hourlyWeatherDataPoint.timestampMillis;
                    WeatherCondition condition = hourlyWeatherDataPoint.condition();
                    // Hourly points whose condition is missing or has no icon produce no tile at
                    // all.
                    Integer valueOf = condition != null ? WeatherConditionUtils.getConditionIcon(condition) : null;
                    if (valueOf != null) {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(WeatherConditionUtils.formatTemperature(isMetric ? hourlyWeatherDataPoint.temperature : hourlyWeatherDataPoint.temperatureImperial()));
                        WeatherCondition condition2 = hourlyWeatherDataPoint.condition();
                        // The chance of precipitation is shown unless the condition code is 1 (none); a
                        // missing condition counts as none.
                        String string2 = WeatherConditionUtils.formatPrecipitation(hourlyWeatherDataPoint.precipitationProbability, condition2 != null && WeatherConditionUtils.getConditionCode(condition2) != 1);
                        if (string2 != null) {
                            sb3.append(' ');
                            sb3.append(string2);
                        }
                        String sb4 = sb3.toString();
                        arrayList.add(new TileItem(j7, this.context, valueOf.intValue(), format2, sb4));
                    }
                }
            }
            // Sunrise and sunset tiles use up and down arrow spans as their second text and an
            // hour:minute pattern chosen the same way as the hourly one.
            List list2 = daySummary.dailyData;
            if (!list2.isEmpty()) {
                SpannableStringBuilder createIconSpan = createIconSpan(R.drawable.ic_expand_less_24dp);
                SpannableStringBuilder createIconSpan2 = createIconSpan(R.drawable.ic_expand_more_24dp);
                Locale locale = this.locale;
                if (DateFormat.is24HourFormat(context)) {
                    str = "H:mm";
                } else {
                    str = "hh:mm";
                }
                String best2 = DateFormat.getBestDateTimePattern(locale, str);
                for (DailyWeatherDataPoint dailyWeatherDataPoint : (List<DailyWeatherDataPoint>) list2) {
                    long j8 = dailyWeatherDataPoint.timestampMillis;
                    // The loop stops at the first day later than the last hourly timestamp, so it
                    // relies on dailyData being in time order; days after that are never checked.
                    if (j8 <= daySummary.maxHourlyTimestamp) {
                        // sunrise and sunset are multiplied by 1000 to get milliseconds, and each
                        // gets a tile only if it is after the generation time.
                        long j9 = dailyWeatherDataPoint.sunrise * 1000;
                        if (j9 > j2) {
                            arrayList.add(new TileItem(j9, this.context, R.drawable.ic_weather_twilight, DateFormat.format(best2, j9), createIconSpan));
                        }
                        long j10 = dailyWeatherDataPoint.sunset * 1000;
                        if (j10 > j2) {
                            arrayList.add(new TileItem(j10, this.context, R.drawable.ic_weather_twilight, DateFormat.format(best2, j10), createIconSpan2));
                        }
                    } else {
                        break;
                    }
                }
            }
            // Minutely, hourly and sunrise or sunset tiles were appended in separate passes, so
            // the list is sorted with Limiter(3) before the markers below depend on its order.
            if (arrayList.size() > 1) {
                CollectionsKt.sortWith(arrayList, new Limiter(3));
            }
            // Mark the first tile that falls on the next day
            Calendar instance = Calendar.getInstance();
            // Field 6 is Calendar.DAY_OF_YEAR; after truncation timeInMillis is the start of
            // tomorrow, and the first tile at or after it is the one flagged checked.
            instance.add(6, 1);
            DrawableTinter.truncateToDay(instance);
            long timeInMillis = instance.getTimeInMillis();
            Iterator it3 = arrayList.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    obj3 = null;
                    break;
                }
                Object next = it3.next();
                if (((TileItem) next).id >= timeInMillis) {
                    obj3 = next;
                    break;
                }
            }
            TileItem tileItem2 = (TileItem) obj3;
            if (tileItem2 != null) {
                tileItem2.checked = true;
            }
            // Mark the tile that follows the last one before the forecast time
            ListIterator listIterator = arrayList.listIterator(arrayList.size());
            while (true) {
                if (listIterator.hasPrevious()) {
                    // Walks back from the end; after previous() returns the last tile earlier than
                    // j2, nextIndex() is that tile's own index, so i is its position and -1 means
                    // no tile precedes the generation time.
                    if (((TileItem) listIterator.previous()).id < j2) {
                        i = listIterator.nextIndex();
                        break;
                    }
                } else {
                    i = -1;
                    break;
                }
            }
            // Example: with tiles at j2 - 5 min, j2 + 10 min and j2 + 1 h, i is 0 and the tile at
            // index 1 is flagged; nothing is flagged when the earlier tile is the last in the
            // list.
            if (i != -1 && i + 1 < arrayList.size()) {
                ((TileItem) arrayList.get(i + 1)).checked = true;
            }
            list = arrayList;
        } else {
            list = null;
        }
        // A missing forecast leaves the strip empty rather than null, and the emptiness check
        // further down relies on that.
        if (list == null) {
            arrayList3 = EmptyLists.empty;
        } else {
            arrayList3 = list;
        }
        this.items.itemList.replaceAll(arrayList3);
        List list3 = this.state.events;
        // Create-event button placed on today's marker; it is only added to the list while
        // showingAllEvents is false.
        final TileButtonItem tileButtonItem = new TileButtonItem(this.context, this.today, R.drawable.ic_add_24dp, R.string.calendar_dialog_create_event, null, 0, 0, new ItemActionFactory(this, 3), 368);
        // A HashSet, so keys equal under DateKey's equality are added once; its iteration order
        // decides the order they are appended below.
        HashSet hashSet = new HashSet();
        if (daySummary != null && (dailyList = daySummary.dailyData) != null) {
            for (DailyWeatherDataPoint dailyWeatherDataPoint : (List<DailyWeatherDataPoint>) dailyList) {
                hashSet.add(new DateKey(this, dailyWeatherDataPoint.timestampMillis, dailyWeatherDataPoint));
            }
        }
        // Today always gets a key, even with no forecast and no events; forecast days carry their
        // daily data point, while today's and each event's key carry none.
        hashSet.add(new DateKey(this, this.currentTimeMillis, null));
        Iterator it4 = list3.iterator();
        while (it4.hasNext()) {
            hashSet.add(new DateKey(this, ((CalendarEventTile) it4.next()).key, null));
        }
        ArrayList arrayList2 = new ArrayList();
        // A header tile is added only when the strip has tiles; otherwise a NoWeatherDataException
        // failure becomes an error tile, and a null or other non-failure result adds neither.
        if (!arrayList3.isEmpty()) {
            arrayList2.add(new HeaderTile(this.currentTimeMillis));
        } else {
            Throwable th = obj instanceof Failure ? ((Failure) obj).exception : null;
            if (th != null) {
                if (th instanceof NoWeatherDataException) {
                    String string3 = this.themedContext.getString(R.string.error_no_weather);
                    arrayList2.add(new ErrorTile(this.currentTimeMillis, new ErrorDialogTask(this, th, string3, 0)));
                } else {
                    // Any failure other than NoWeatherDataException with an empty strip throws
                    // here, so the rebuild stops before itemList is replaced.
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
            }
        }
        // The main list is appended in this order: header or error tile, create button, day keys,
        // events, then the trailing buttons.
        if (!this.showingAllEvents) {
            arrayList2.add(tileButtonItem);
        }
        if (!hashSet.isEmpty()) {
            arrayList2.addAll(hashSet);
        }
        if (!list3.isEmpty()) {
            arrayList2.addAll(list3);
        }
        // Show-appointments button, built only in the all-events mode, on a DayMarker at
        // Long.MAX_VALUE like the other trailing buttons.
        final TileButtonItem tileButtonItem2 = this.showingAllEvents ? new TileButtonItem(this.context, new DayMarker(Long.MAX_VALUE), R.drawable.ic_event_24dp, R.string.calendar_dialog_show_appointments, null, 1, 0, new ItemActionFactory(this, 1), 368) : null;
        // The promotion appears only without a subscription and outside the all-events mode;
        // stringProvider is cast to ProPurchaseManager to read its upgrade label, so it must be
        // that type here.
        if (this.proStatus.hasSubscription() || tileButtonItem2 != null) {
            promotionItem = null;
        } else {
            final DayMarker dayMarker = new DayMarker(Long.MAX_VALUE);
            final ItemActionFactory itemActionFactory = new ItemActionFactory(this, 2);
            // One of three promotion tiles is picked at random on each rebuild, so repeated
            // rebuilds can show different ones; all share the same marker, action and promotion
            // layout.
            switch (new Random().nextInt(3)) {
                case 0:
                    promotionItem = new TileButtonItem(this.context, dayMarker, R.drawable.ic_home_24dp, R.string.calendar_dialog_promotion_at_a_glance, ((ProPurchaseManager) this.stringProvider).context.getString(R.string.upgrade_to_pro), 1, R.layout.calendar_tile_promotion, itemActionFactory, 48);
                    break;
                case 1:
                    promotionItem = new TileButtonItem(this.context, dayMarker, R.drawable.ic_sun_24dp, R.string.calendar_dialog_promotion_weather, ((ProPurchaseManager) this.stringProvider).context.getString(R.string.upgrade_to_pro), 1, R.layout.calendar_tile_promotion, itemActionFactory, 48);
                    break;
                default:
                    promotionItem = new TileButtonItem(this.context, dayMarker, R.drawable.ic_calendar_view_day_24dp, R.string.calendar_dialog_promotion_more_appointments, ((ProPurchaseManager) this.stringProvider).context.getString(R.string.upgrade_to_pro), 1, R.layout.calendar_tile_promotion, itemActionFactory, 48);
                    break;
            }
        }
        // The tiles that are left out (null) are dropped.
        arrayList2.addAll(CollectionsKt.listOfNotNull(new TileButtonItem[]{tileButtonItem2, promotionItem, new TileButtonItem(this.context, new DayMarker(Long.MAX_VALUE), R.drawable.ic_expand_less_24dp, R.string.calendar_dialog_show_less, null, 2, R.layout.calendar_tile_button_centered, new ItemActionFactory(this, 0), 80)}));
        // Replaces the whole main list in one call, after the weather strip has already been
        // replaced.
        this.itemList.replaceAll(arrayList2);
    }

    /**
     * Returns a one-character string whose space is drawn as the given drawable, tinted with the
     * weatherNeutralOnBackground attribute's colour and sized to 18 scaled pixels; used as the
     * arrow text on sunrise and sunset tiles.
     */
    public final SpannableStringBuilder createIconSpan(int i) {
        Object colorResolverInstance = ColorResolver.INSTANCE;
        Drawable drawable = DrawableLoader.load(this.context, i);
        DrawableTinter.tint(drawable, DimenUtils.resolveColor(this.context, R.attr.weatherNeutralOnBackground));
        // Uses scaledDensity, so the icon follows the user's font size as well as screen density;
        // at 2.0 it is 36 pixels square.
        int roundToInt = CoroutineUtils.roundToInt(18.0f * this.context.getResources().getDisplayMetrics().scaledDensity);
        drawable.setBounds(0, 0, roundToInt, roundToInt);
        ImageSpan imageSpan = new ImageSpan(drawable, 0);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The ImageSpan was made with alignment 0 (bottom) and covers the single space appended
        // here, with flags 0.
        spannableStringBuilder.append(" ", imageSpan, 0);
        return spannableStringBuilder;
    }

    @Override
    public final BaseViewHolder createViewHolder(View view, int i) {
        // Any layout not listed, including the horizontal recycler layout's absence from the
        // switch, is handled before the switch: that layout gets a RecyclerViewHolder and other
        // unlisted layouts throw.
        if (i != R.layout.dialog_tile_recycler_view_horizontal) {
            switch (i) {
                case R.layout.calendar_tile_button:
                case R.layout.calendar_tile_button_centered:
                case R.layout.calendar_tile_promotion:
                    return new ActionViewHolder(this, view, 0);
                case R.layout.calendar_tile_event:
                    return new ActionViewHolder(this, view, 1);
                case R.layout.calendar_tile_header:
                    return new ListItemViewHolder(this, view);
                case R.layout.calendar_tile_weather_error:
                    return new ErrorViewHolder(this, view);
                default:
                    // A tile type whose layout is not mapped here makes view holder creation
                    // throw, so new tile layouts need a case.
                    throw new SwitchCaseException(i);
            }
        }
        return new RecyclerViewHolder(this, view);
    }

    @Override
    public final Context getContext() {
        // Returns the context passed to the constructor.
        return this.appContext;
    }

    /**
     * Does no work on the calling thread; it launches a RefreshCoroutine for this adapter on the
     * adapter's coroutine scope.
     */
    public static final void refresh(CalendarAdapter calendarAdapter) {
        CoroutineUtils.launch(calendarAdapter.coroutineScope, null, new RefreshCoroutine(calendarAdapter, null), 3);
    }
}
