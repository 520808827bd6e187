package app.launcher;

/**
 * The companion object of CalendarAdapter.
 */
public final class CalendarAdapterCompanion {
}
