package app.launcher;

/**
 * A piece of work whose progress is reported as a NavigationState; every operation starts in
 * INITIAL_STATE (in progress).
 */
public interface Operation {
    NavigationState INITIAL_STATE = new NavigationState();
}
