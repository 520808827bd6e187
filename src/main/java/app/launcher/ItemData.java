package app.launcher;

/**
 * The item a ScheduledItem schedules; callers only pass it on.
 */
public interface ItemData {
}
