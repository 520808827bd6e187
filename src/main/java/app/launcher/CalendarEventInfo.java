package app.launcher;

/**
 * The calendar widget's current events, as a WidgetState snapshot holds them. No file reads its
 * members yet; they come with CalendarWidget.
 */
public final class CalendarEventInfo {
}
