package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;

import dralalio.launcher.backend.model.common.DailyWeatherDataPoint;
import dralalio.launcher.backend.model.common.WeatherCondition;

/**
 * A day's header in the calendar list: the date, how far away the day is, and that day's forecast
 * (condition and icon) when one is known. Two headers of the same day are equal, so a set keeps one per day.
 */
public final class DateKey extends CalendarEventItem {
    public final DayMarker day;
    public final DailyWeatherDataPoint forecast;

    public DateKey(CalendarAdapter adapter, long timeMillis, DailyWeatherDataPoint forecast) {
        super(new DayMarker(timeMillis).dayStart, 2,
                DateUtils.formatDateTime(adapter.context, timeMillis, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE),
                DateUtils.getRelativeTimeSpanString(new DayMarker(timeMillis).dayStart, adapter.today.dayStart, DateUtils.DAY_IN_MILLIS),
                describe(forecast), icon(adapter.context, forecast));
        this.day = new DayMarker(timeMillis);
        this.forecast = forecast;
    }

    private static StringBuilder describe(DailyWeatherDataPoint forecast) {
        WeatherCondition condition = forecast != null ? forecast.condition() : null;
        return condition != null && condition.description != null ? new StringBuilder(condition.description) : null;
    }

    private static Drawable icon(Context context, DailyWeatherDataPoint forecast) {
        WeatherCondition condition = forecast != null ? forecast.condition() : null;
        Integer iconRes = condition != null ? WeatherConditionUtils.getConditionIcon(condition) : null;
        return iconRes != null ? DrawableLoader.load(context, iconRes) : null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DateKey && ((DateKey) other).day.equals(this.day);
    }

    @Override
    public int hashCode() {
        return this.day.hashCode();
    }
}
