package app.launcher;

import java.util.Locale;

/** The calendar panel's accessor for its adapter's locale (OnboardingViewLambda kind 2 reads it after opening an event). */
public final class CalendarPanel {
    private CalendarPanel() {
    }

    /** The locale the calendar adapter formats its tiles with. */
    public static Locale locale(CalendarAdapter panel) {
        return panel.locale;
    }
}
