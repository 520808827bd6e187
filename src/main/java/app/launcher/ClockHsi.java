package app.launcher;

import android.view.View;
import android.view.ViewGroup;

/**
 * The home screen's clock item (time, and the calendar line when shown) at the top of the home
 * list. variant tells apart the clocks that draw differently (clock shown, calendar shown,
 * swapped with the widget stack); height is the clock area's height in pixels, -2 for wrap
 * content.
 */
public final class ClockHsi extends LayoutItem implements HomeHsi, SortableItem, ComparableItem {
    public final boolean clockVisible;
    public final boolean calendarVisible;
    public final boolean swapped;
    public final int height;
    public final ScreenHost host;
    public final Object clockFormatter;
    public final Object calendarRepository;
    public final WeatherRepository weatherRepository;
    public final Object alarmRepository;
    public final AppLauncher appLauncher;
    public final TimeSource timeSource;
    public final int variant;

    public ClockHsi(boolean clockVisible, boolean calendarVisible, boolean swapped, int height, ScreenHost host,
            Object clockFormatter, Object calendarRepository, WeatherRepository weatherRepository,
            Object alarmRepository, AppLauncher appLauncher, TimeSource timeSource) {
        super(4);
        this.clockVisible = clockVisible;
        this.calendarVisible = calendarVisible;
        this.swapped = swapped;
        this.height = height;
        this.host = host;
        this.clockFormatter = clockFormatter;
        this.calendarRepository = calendarRepository;
        this.weatherRepository = weatherRepository;
        this.alarmRepository = alarmRepository;
        this.appLauncher = appLauncher;
        this.timeSource = timeSource;
        this.variant = (clockVisible ? 1 : 0) | (calendarVisible ? 2 : 0) | (swapped ? 4 : 0);
    }

    @Override
    public void bind(ItemClickData holder) {
        // The clock area takes its height; the view is only relaid out when that changes.
        View view = holder.view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    @Override
    public boolean contentsEqual(LayoutItem other) {
        if (!(other instanceof ClockHsi)) return false;
        ClockHsi clock = (ClockHsi) other;
        return clock.variant == variant && clock.height == height;
    }

    @Override
    public int homeType() {
        return viewType;
    }

    @Override
    public int getSpanSize() {
        return 2;
    }

    @Override
    public int getPriority() {
        // Home order: clock, widget stack, media player, most used, then the apps.
        return 0;
    }

    @Override
    public int compareTo(Object other) {
        return Integer.compare(getPriority(), ((SortableItem) other).getPriority());
    }
}
