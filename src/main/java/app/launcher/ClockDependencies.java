package app.launcher;

import android.content.Context;

/**
 * What the home screen's clock item (ClockFeedItem) is built from, in its constructor's order: the
 * app context, the layout state, the clock (ClockWidget), the widget settings (weather, battery and
 * calendar state), the Kustom variable sender (StateHolder2, lazily) and the screens' holders.
 */
public final class ClockDependencies {
    public final Context clockFormatter;
    public final LayoutState calendarRepository;
    public final ColorStore weatherRepository;
    public final WidgetSettingsManager alarmRepository;
    public final ValueProvider appLauncher;
    public final HolderProvider timeSource;

    public ClockDependencies(Context clockFormatter, LayoutState calendarRepository, ColorStore weatherRepository,
            WidgetSettingsManager alarmRepository, ValueProvider appLauncher, HolderProvider timeSource) {
        this.clockFormatter = clockFormatter;
        this.calendarRepository = calendarRepository;
        this.weatherRepository = weatherRepository;
        this.alarmRepository = alarmRepository;
        this.appLauncher = appLauncher;
        this.timeSource = timeSource;
    }
}
