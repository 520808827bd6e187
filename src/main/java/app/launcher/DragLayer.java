package app.launcher;

/**
 * The layer the options sheet is dragged in (the popup controller that opened it); no member is called through this
 * type.
 */
public interface DragLayer {
}
