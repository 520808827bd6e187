package app.launcher;

/**
 * Declares nothing of its own; all behavior comes from CalendarBase.
 */
public final class EmptyCalendarAdapter extends CalendarBase {
}
