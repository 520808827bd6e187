package app.launcher;

import android.content.SharedPreferences;

/**
 * The calendar-events settings sheet's collaborators (SettingsToggleContinuation kind 0: a click on the
 * sheet turns CALENDAR_EVENTS_ENABLED off in {@code prefs} and tells {@code changeNotifier}, mask 1).
 */
public final class CalendarEventsSheet {
    public final SharedPreferences prefs;
    public final ChangeNotifier changeNotifier;

    public CalendarEventsSheet(final SharedPreferences prefs, final ChangeNotifier changeNotifier) {
        this.prefs = prefs;
        this.changeNotifier = changeNotifier;
    }
}
