package app.launcher;

/**
 * Immutable holder; every field is stored exactly as passed, with no null checks.
 */
public final class ScreenBundle {
    public final DayStyle dayStyle;
    public final ScreenHost monthStyle;
    public final AppMapHolder dividerStyle;
    public final ThemeViewModel todayStyle;

    public ScreenBundle(DayStyle dayStyle, ScreenHost monthStyle, AppMapHolder dividerStyle, ThemeViewModel todayStyle) {
        this.dayStyle = dayStyle;
        this.monthStyle = monthStyle;
        this.dividerStyle = dividerStyle;
        this.todayStyle = todayStyle;
    }
}
