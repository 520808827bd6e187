/*
 * Keeps a month label in step with a scrolling list of months. On each scroll it picks a visible
 * position, adds that many months to a start calendar reached through datePicker, stores the
 * result in pickerState.currentMonth and writes the formatted month to monthLabel. When scrolling
 * stops, the label text is announced for accessibility.
 */
package app.launcher;

import android.text.format.DateUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.Calendar;

public final class MonthScrollListener extends ScrollListener {

    public final MaterialCalendar pickerState;
    public final MaterialButton monthLabel;
    public final com.google.android.material.datepicker.AjVgMrhExQKw9mMLfeiW57L4yu datePicker;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Scrolling left (dx < 0) uses the first visible position and any other scroll uses the
        // last, so the label follows the side the list moves toward.
        int yearIndex;
        if (dx < 0) {
            yearIndex = ((LinearLayoutManager) pickerState.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        } else {
            yearIndex = ((LinearLayoutManager) pickerState.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        }

        final Calendar month = CalendarUtils.getCalendar(datePicker.PiwGYGPKK09H17.G3U2oEOL7GHG9MAq.G3U2oEOL7GHG9MAq);
        // The position is an offset in months; Calendar.add carries into the year, so adding 3 to
        // December gives March of the next year.
        month.add(Calendar.MONTH, yearIndex);
        pickerState.currentMonth = new CalendarMonth(month);

        // A second copy is built from the same start so it can be moved to day 1 without touching
        // the stored current month.
        Calendar calendar = CalendarUtils.getCalendar(datePicker.PiwGYGPKK09H17.G3U2oEOL7GHG9MAq.G3U2oEOL7GHG9MAq);
        calendar.add(Calendar.MONTH, yearIndex);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        Calendar month2 = CalendarUtils.getCalendar(calendar);
        month2.get(Calendar.MONTH);
        month2.get(Calendar.YEAR);
        month2.getMaximum(7);
        month2.getActualMaximum(5);

         month2.getTimeInMillis();

        // The text comes from month2's time in milliseconds, with no Context passed.
        String monthText =  DateUtils.formatDateTime(null, month2.getTimeInMillis(), 8228);
        monthLabel.setText(monthText);
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        // Announcing only at SCROLL_STATE_IDLE reads the label once per scroll, not on each
        // onScrolled step.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.announceForAccessibility(monthLabel.getText());
        }
    }

    public MonthScrollListener(MaterialCalendar calendar,
            com.google.android.material.datepicker.AjVgMrhExQKw9mMLfeiW57L4yu model, MaterialButton button) {
        pickerState = calendar;
        datePicker = model;
        monthLabel = button;
    }
}
