package app.launcher;

/**
 * What the home screen's clock item (ClockHsi) is built from.
 */
public final class ClockDependencies {
    public final Object clockFormatter;
    public final Object calendarRepository;
    public final WeatherRepository weatherRepository;
    public final Object alarmRepository;
    public final AppLauncher appLauncher;
    public final TimeSource timeSource;

    public ClockDependencies(Object clockFormatter, Object calendarRepository, WeatherRepository weatherRepository,
            Object alarmRepository, AppLauncher appLauncher, TimeSource timeSource) {
        this.clockFormatter = clockFormatter;
        this.calendarRepository = calendarRepository;
        this.weatherRepository = weatherRepository;
        this.alarmRepository = alarmRepository;
        this.appLauncher = appLauncher;
        this.timeSource = timeSource;
    }
}
