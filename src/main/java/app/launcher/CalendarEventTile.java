/*
 * Turns one calendar event, or one day of a multi-day event, into a list tile. The constructor
 * computes everything displayed once and stores it in final fields: a title with an optional day
 * counter and help icon, and a subtitle with the time range, start text and location. Sorting,
 * identity and change detection then use only these stored values and the event: compareItems
 * orders tiles, isSameItem matches them by event id, and equals and isSameContent compare the
 * rendered title and subtitle. openEvent hands the event to the calendar viewer with its begin and
 * end times.
 */
package app.launcher;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.SpannableStringBuilder;
import android.view.View;

import dralalio.launcher.R;

import java.util.TimeZone;

import kotlin.text.StringsKt;

public final class CalendarEventTile extends BaseItem {

    public static final CalendarEventTileCompanion Companion = new CalendarEventTileCompanion();
    public final EventItem event;
    public final long key;
    public final int eventColor;
    /**
     * Null when the tile shows no start time, which covers all-day events and every day of a span
     * except the first.
     */
    public final Long startMillis;
    /**
     * Null for all-day events and for every day of a span except the last.
     */
    public final Long endMillis;
    public final CharSequence title;
    public final boolean hasTime;
    public final SpannableStringBuilder subtitle;

    /**
     * index is this tile's position in a multi-day span, counted from 0, and the event's count is
     * the number of extra days, so a span has count + 1 tiles.
     */
    public CalendarEventTile(Context context, ColorStore formatter, EventItem calendarEvent, long key, int index) {
        super(key, 3);
        this.event = calendarEvent;
        this.key = key;
        this.eventColor = calendarEvent.color;
        SpannableStringBuilder spannableStringBuilder = null;
        long endTime = calendarEvent.endTime;
        long startTime = calendarEvent.startTime;
        String eventTitle = calendarEvent.title;
        CharSequence text = eventTitle;
        boolean allDay = calendarEvent.allDay;
        int occurrences = calendarEvent.count;
        // Example: count 2 gives three tiles. Index 0 is titled "Trip (1/3)" and keeps only its
        // start time, index 1 keeps neither time, and index 2 keeps only its end time.
        if (occurrences > 0) {
            // multi-day events show which day of the span this tile is
            text = eventTitle + " (" + (index + 1) + "/" + (occurrences + 1) + ")";
            this.startMillis = !allDay && index == 0 ? Long.valueOf(startTime) : null;
            this.endMillis = !allDay && index == occurrences ? Long.valueOf(endTime) : null;
        } else {
            this.startMillis = !allDay ? Long.valueOf(startTime) : null;
            this.endMillis = !allDay ? Long.valueOf(endTime) : null;
        }
        // The help icon is an image span laid over a single space, followed by a real space, so
        // the icon stands before the title text.
        if (calendarEvent.showHelpIcon) {
            SpannableStringBuilder helpBuilder = new SpannableStringBuilder();
            Object defaultColor = ColorResolver.DEFAULT_COLOR;
            Drawable drawable = DrawableLoader.loadDrawable(context, R.drawable.ic_help_24dp);
            helpBuilder.append(" ", new DrawableSpan(drawable, 1.8f, true), 0);
            helpBuilder.append(' ');
            helpBuilder.append(text);
            text = helpBuilder;
        }
        this.title = text;
        Long startMillis = this.startMillis;
        boolean res;
        // hasTime is false for all-day events and for middle days of a span, and compareItems
        // sorts on it first.
        if (startMillis == null && this.endMillis == null) {
            res = false;
        } else {
            res = true;
        }
        this.hasTime = res;
        Long endMillis = this.endMillis;
        String location = calendarEvent.location;
        boolean hasLocation = location != null && !StringsKt.isBlank(location);
        // subtitle stays null when there is neither a shown time nor a non-blank location, and
        // hashCode handles that null case.
        if (res || hasLocation) {
            spannableStringBuilder = new SpannableStringBuilder();
            // Both times give a range joined by the clock's dash string. A lone end time, on the
            // last day of a span, uses the "until" string resource instead.
            if (startMillis != null && endMillis != null) {
                ClockWidget clock = (ClockWidget) formatter;
                spannableStringBuilder.append(clock.formatMillis(startMillis.longValue()));
                spannableStringBuilder.append(clock.dashString);
                spannableStringBuilder.append(clock.formatMillis(endMillis.longValue()));
            } else if (startMillis != null) {
                spannableStringBuilder.append(((ClockWidget) formatter).formatMillis(startMillis.longValue()));
            } else if (endMillis != null) {
                spannableStringBuilder.append(context.getString(R.string.calendar_event_until, ((ClockWidget) formatter).formatMillis(endMillis.longValue())));
            }
            // Text built by ContentText from the start time is appended after a bullet, but only
            // when a start time is shown.
            if (startMillis != null) {
                ContentText rgp = new ContentText(context, startMillis.longValue(), false, 12);
                spannableStringBuilder.append(" \u2022 ");
                spannableStringBuilder.append(rgp.getText());
            }
            if (hasLocation) {
                // The location goes on its own line, led by a location icon span on a single
                // space.
                spannableStringBuilder.append('\n');
                Object defaultColor = ColorResolver.DEFAULT_COLOR;
                Drawable drawable = DrawableLoader.loadDrawable(context, R.drawable.ic_location_on_24dp);
                spannableStringBuilder.append(" ", new DrawableSpan(drawable, 1.8f, true), 0);
                spannableStringBuilder.append(location);
            }
        }
        this.subtitle = spannableStringBuilder;
    }

    public final void openEvent(Context context, View view) {
        EventItem obj1 = this.event;
        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, obj1.id);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        TimeZone timeZone = obj1.timeZone;
        long startInstant = obj1.startTime;
        boolean flag = obj1.allDay;
        // all-day times are shifted by the event's zone offset
        if (flag) {
            // getOffset returns milliseconds for the zone at that instant, so for a zone at UTC+2
            // the start moves 7,200,000 ms later.
            startInstant += (long) timeZone.getOffset(startInstant);
        }
        long endInstant = obj1.endTime;
        if (flag) {
            endInstant += (long) timeZone.getOffset(endInstant);
        }
        if (flag) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
        }
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startInstant);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endInstant);
        ViewUtils.startActivitySafely(context, intent, view);
    }

    public final boolean isSameContent(BaseItem item) {
        // Only another event tile may be passed; any other item throws IllegalArgumentException.
        if (!(item instanceof CalendarEventTile)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        CalendarEventTile other = (CalendarEventTile) item;
        // Only the rendered title and subtitle are compared, so fields that are not shown, such as
        // eventColor, do not count as changed content.
        if (!CoroutineUtils.areEqual(this.title, other.title)) {
            return false;
        }
        if (!CoroutineUtils.areEqual(this.subtitle, other.subtitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean isSameItem(Object object) {
        // Identity is the event id alone, so all tiles of one multi-day span match each other
        // here.
        return object instanceof CalendarEventTile && this.event.id == ((CalendarEventTile) object).event.id;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, with a null subtitle counting as 0.
        int i3 = this.title.hashCode() * 31;
        SpannableStringBuilder subtitle = this.subtitle;
        return i3 + (subtitle != null ? subtitle.hashCode() : 0);
    }

    @Override
    public final int compareItems(BaseItem item) {
        int baseResult = super.compareItems(item);
        if (baseResult != 0) {
            return baseResult;
        }
        if (!(item instanceof CalendarEventTile)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        CalendarEventTile baseItem = (CalendarEventTile) item;
        // Boolean.compare puts false first, so tiles without shown times sort before timed ones;
        // after that the start, end and id decide.
        int i3 = Boolean.compare(this.hasTime, baseItem.hasTime);
        if (i3 != 0) {
            return i3;
        }
        i3 = CoroutineUtils.compareLongs(this.event.startTime, baseItem.event.startTime);
        if (i3 != 0) {
            return i3;
        }
        i3 = CoroutineUtils.compareLongs(this.event.endTime, baseItem.event.endTime);
        if (i3 != 0) {
            return i3;
        }
        return CoroutineUtils.compareLongs(this.event.id, baseItem.event.id);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.calendar_tile_event;
    }

    @Override
    public final int compareTo(Object o) {
        return compareItems((BaseItem) o);
    }

    @Override
    public final boolean equals(Object object) {
        // The instanceof test runs first, so equals returns false for other types instead of
        // reaching the throwing check in isSameContent.
        return object instanceof CalendarEventTile && this.isSameContent((BaseItem) object);
    }

    @Override
    public final boolean isSameContent(Object object) {
        // The argument is cast to BaseItem first, so a non-item throws ClassCastException before
        // the tile check.
        return this.isSameContent((BaseItem) object);
    }
}
