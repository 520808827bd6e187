package app.launcher;

/**
 * The state of an Operation that finished successfully.
 */
public final class NavigationEvent extends NavigationState {
}
