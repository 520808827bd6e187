package app.launcher;

/**
 * A state of an Operation: in progress unless it is a NavigationEvent (succeeded) or a
 * NavigationResult (failed).
 */
public class NavigationState {
}
