/*
 * Groups a DayStyle, a ScreenHost, an AppMapHolder and a LookState into one immutable object. Each
 * constructor argument is stored unchanged in the field of the same name.
 */
package app.launcher;

import launcher.LookState;

public final class ScreenBundle {
    public final DayStyle dayStyle;
    public final ScreenHost monthStyle;
    public final AppMapHolder dividerStyle;
    public final LookState todayStyle;

    public ScreenBundle(DayStyle dayStyle, ScreenHost monthStyle, AppMapHolder dividerStyle, LookState todayStyle) {
        this.dayStyle = dayStyle;
        this.monthStyle = monthStyle;
        this.dividerStyle = dividerStyle;
        this.todayStyle = todayStyle;
    }
}
