/*
 * Builds a list item that shows a block of rows plus a weather line. The constructor searches the
 * forecast's daily points for the one whose timestamp falls inside today's local day, and turns it
 * into a summary text and an icon resource. If there is no forecast or no point for today, it
 * falls back to empty text and 0. bind sizes the holder's row list to the item's list, fills one
 * row per entry, and shows or hides the summary and icon. hasSameState compares the list, summary
 * and icon so that unchanged items can be recognised.
 */
package app.launcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import dralalio.launcher.backend.model.common.DailyWeatherDataPoint;
import dralalio.launcher.backend.model.common.WeatherCondition;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.LongRange;

public final class DailyForecastItem extends LayoutItem implements ComparableItem {
    public final CharSequence summary;
    /**
     * Entries shown one per row by bind, which reads each as a CalendarEventTile; also compared in
     * hasSameState.
     */
    public final List dailyPoints;
    /**
     * Called with this item whenever isFlagSupported runs.
     */
    public final Function1 actionHandler;
    /**
     * Icon resource taken from the first weather condition of today's point; 0 means no icon, and
     * bind then clears the image.
     */
    public final int iconResId;

    public DailyForecastItem(List dailyPoints, WeatherData weatherData,
                             DialogContinuation dialogContinuation) {
        super(37, 412316860425L);
        this.dailyPoints = dailyPoints;
        this.actionHandler = dialogContinuation;
        Pair pair;
        int iconRes = 0;
        if (weatherData != null) {
            // Today's range runs from local midnight to one millisecond before the next midnight,
            // both ends inclusive: if start is 0 and end is 86400000, the range is 0..86399999.
            Calendar cal = Calendar.getInstance();
            DrawableTinter.truncateToDay(cal);
            long start = cal.getTimeInMillis();
            cal.add(Calendar.DAY_OF_YEAR, 1);
            long end = cal.getTimeInMillis();
            // An end at Long.MIN_VALUE would make end - 1 wrap around, so that case yields the
            // empty range instead.
            LongRange range = end <= Long.MIN_VALUE ? LongRange.Companion.getEMPTY()
                    : new LongRange(start, end - 1);

            Iterator iterator = ((Iterable) weatherData.forecast.daily).iterator();
            DailyWeatherDataPoint selected;
            // Linear scan that stops at the first point inside today's range; later points on the
            // same day are ignored, and an empty list leaves selected null.
            while (true) {
                if (!iterator.hasNext()) {
                    selected = null;
                    break;
                }
                Object element = iterator.next();
                DailyWeatherDataPoint point = (DailyWeatherDataPoint) element;
                if (range.getFirst() <= point.timestampMillis
                        && point.timestampMillis <= range.getLast()) {
                    selected = (DailyWeatherDataPoint) element;
                    break;
                }
            }

            if (selected == null) {
                pair = new Pair("", iconRes);
            } else {
                WeatherConditionUtils conditionLookup = WeatherConditionUtils.Companion;
                // The summary text comes from formatSummary using the forecast's unit preference;
                // the icon is the code of the first condition, or 0 when the point has no
                // conditions.
                StringBuilder text = WeatherConditionUtils.formatSummary(selected, weatherData.useMetricSystem);
                WeatherCondition condition = (WeatherCondition) CallSupport.firstOrNull(selected.conditions);
                pair = new Pair(text, condition != null
                        ? WeatherConditionUtils.conditionCode(condition) : 0);
            }
        } else {
            pair = new Pair("", iconRes);
        }
        // Both values flow through the pair so that each branch sets them in one place; a missing
        // forecast or no point for today gives empty text and icon 0.
        this.summary = (CharSequence) pair.getFirst();
        this.iconResId = ((Number) pair.getSecond()).intValue();
    }

    @Override
    public final boolean hasSameState(LayoutItem other) {
        // Comparing with any other item type throws IllegalArgumentException rather than returning
        // false.
        if (!(other instanceof DailyForecastItem)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!super.hasSameState(other)) {
            return false;
        }
        DailyForecastItem forecastItem = (DailyForecastItem) other;
        // The row list, the summary text and the icon must all match for the states to count as
        // equal.
        if (!EqualityUtils.areEqual(
                this.dailyPoints, forecastItem.dailyPoints)) {
            return false;
        }
        if (!TextUtils.equals(this.summary, forecastItem.summary)
                || this.iconResId != forecastItem.iconResId) {
            return false;
        }
        return true;
    }

    @Override
    public final int getItemType() {
        return 3;
    }

    @Override
    public final boolean isFlagSupported(int flag) {
        // Every call runs the action handler on this item and reports true, whatever flag is
        // passed.
        this.actionHandler.invoke(this);
        return true;
    }

    @Override
    public final int getSortPriority() {
        return 0;
    }

    @Override
    public final int getSortCategory() {
        return 7;
    }

    @Override
    public final void bind(ItemClickData viewHolder) {
        // Only a CalendarTileHolder can show this item; any other holder throws
        // IllegalArgumentException.
        if (!(viewHolder instanceof CalendarTileHolder)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        CalendarTileHolder holder = (CalendarTileHolder) viewHolder;
        List data = this.dailyPoints;
        int size = data.size();
        LauncherSuspendLambda runnable = new LauncherSuspendLambda(5, holder);
        // Rows are built from the container's children, so the container must hold at least size
        // children after this call.
        ViewUtils.ensureChildCount(holder.rowContainer, size, runnable);

        // Brings the holder's row list to the entry count: with 1 row and 3 entries, diff is 2 and
        // children 1 and 2 get wrapped in new DayRows; with 4 rows and 2 entries, the last 2 rows
        // are dropped.
        int diff = size - holder.rows.size();
        if (diff != 0) {
            if (diff > 0) {
                for (int i = 0; i < diff; i++) {
                    View view = holder.rowContainer.getChildAt(holder.rows.size());
                    holder.rows.add(new DayRow(view, holder.rowStyle));
                }
            } else {
                int limit = -diff;
                for (int i = 0; i < limit; i++) {
                    FlowUtils.removeLast(holder.rows);
                }
            }
        }

        Iterator eventsIterator = holder.rows.iterator();
        int index = 0;
        while (eventsIterator.hasNext()) {
            Object event = eventsIterator.next();

            // Guards against the int index wrapping negative on an extremely long row list.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            DayRow dayRow = (DayRow) event;
            // Rows and entries pair up by position; after the resize above there is one row per
            // entry.
            CalendarEventTile calendarEventTile =
                    (CalendarEventTile) data.get(index);
            dayRow.titleView.setText(calendarEventTile.title);
            CharSequence subtitle = calendarEventTile.subtitle;
            boolean hasSubtitle = !(subtitle == null || subtitle.length() == 0);
            // A null or empty subtitle takes up no space.
            int subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
            dayRow.subtitleView.setVisibility(subtitleVisibility);
            if (hasSubtitle) {
                dayRow.subtitleView.setText(subtitle);
            }
            // Each row gets a fresh listener bound to its current entry, because rows stay in the
            // holder and are rebound on later binds.
            dayRow.itemView.setOnClickListener(
                    new ClickHandler(calendarEventTile, 0, dayRow));
            int eventColor = calendarEventTile.eventColor;
            // An entry colour of 0 means none was set, so the row's default colour tints the
            // indicator instead.
            if (eventColor == 0) {
                eventColor = dayRow.defaultColor;
            }
            ItemUtils.applyTint(
                    dayRow.colorIndicator,
                    ColorStateList.valueOf(eventColor));
            index++;
        }
        CharSequence summary = this.summary;
        // The summary line is hidden with GONE when empty, so an item with no forecast for today
        // shows only its rows.
        boolean hasSummary = !(summary == null || summary.length() == 0);
        int summaryVisibility = hasSummary ? View.VISIBLE : View.GONE;
        holder.summaryView.setVisibility(summaryVisibility);
        if (hasSummary) {
            holder.summaryView.setText(summary);
        }

        int iconResId = this.iconResId;
        Drawable drawable;
        // Icon 0 maps to a null drawable, which clears any image left from a previous bind.
        if (iconResId == 0) {
            drawable = null;
        } else {
            Object colorResolver = ColorResolver.INSTANCE;
            Context context = viewHolder.context;
            drawable = DrawableLoader.getDrawable(context, iconResId);
        }

        holder.iconView.setImageDrawable(drawable);
    }

    @Override
    public final int compareTo(Object other) {
        // Both comparison entry points delegate to the same ordering, so they always agree.
        return ItemUtils.compare(this, (ComparableItem) other);
    }

    @Override
    public final int compareWith(ComparableItem other) {
        return ItemUtils.compare(this, other);
    }
}
