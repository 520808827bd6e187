package app.launcher;

/**
 * Registry type of the background task scheduler (ServiceBundle holds it, WidgetCreator hands it to
 * the widget picker; Request casts it to the queued scheduler that runs its tasks). No member is
 * called through this type.
 */
public interface TaskScheduler {
}
