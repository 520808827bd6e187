/*
 * Supplies one header cell per day of the week, starting at a given first day and wrapping past
 * the week's end. getItem and getView both map position i to the Calendar day value i +
 * firstDayOfWeek, reduced by daysInWeek when it exceeds it. getView sets that day on the shared
 * calendar field and reads localized names from it, so the cell text depends on that calendar's
 * state at call time.
 */
package app.launcher;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.Calendar;
import java.util.Locale;

public final class WeekdayAdapter extends BaseAdapter {
    public static final int dayNameStyle;
    public final Calendar calendar;
    public final int daysInWeek;
    public final int firstDayOfWeek;

    static {
        // 4 is Calendar.NARROW_FORMAT (API 26 and up), 1 is Calendar.SHORT.
        dayNameStyle = Build.VERSION.SDK_INT >= 26 ? 4 : 1;
    }

    public WeekdayAdapter(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        Calendar instance = CalendarUtil.getInstance(null);
        this.calendar = instance;
        // 7 is Calendar.DAY_OF_WEEK; this is the calendar's largest day value, 7 for a Gregorian
        // calendar.
        this.daysInWeek = instance.getMaximum(7);
    }

    public WeekdayAdapter() {
        Calendar instance = CalendarUtil.getInstance(null);
        this.calendar = instance;
        this.daysInWeek = instance.getMaximum(7);
        // Without an argument the first day is taken from the calendar itself.
        this.firstDayOfWeek = instance.getFirstDayOfWeek();
    }

    @Override
    public final int getCount() {
        return daysInWeek;
    }

    @Override
    public final Object getItem(int i) {
        int count = daysInWeek;
        // Positions past the week's length return null.
        if (i >= count) {
            return null;
        }
        int day = i + firstDayOfWeek;
        // Example: first day 2, count 7, i = 6 gives 8, which wraps to 1.
        return Integer.valueOf(day > count ? day - count : day);
    }

    @Override
    public final long getItemId(int i) {
        // Every item reports id 0.
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View itemView = view;
        if (view == null) {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, viewGroup, false);
        }
        // Wrap the day index around the end of the week
        int day = i + firstDayOfWeek;
        int count = daysInWeek;
        if (day > count) {
            day -= count;
        }
        Calendar calendar = this.calendar;
        // Overwrites the shared calendar's day of week before its name is read.
        calendar.set(7, day);
        TextView textView = (TextView) itemView;
        textView.setText(calendar.getDisplayName(7, dayNameStyle, textView.getResources().getConfiguration().locale));
        // The spoken description uses the default locale and style 2 (Calendar.LONG), while the
        // visible text uses the view's configured locale and dayNameStyle.
        textView.setContentDescription(String.format(viewGroup.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), calendar.getDisplayName(7, 2, Locale.getDefault())));
        return itemView;
    }
}
