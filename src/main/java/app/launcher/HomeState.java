package app.launcher;

/**
 * The home screen's state as HomeStateListener receives it.
 */
public interface HomeState {
    /** Whether popups are not to be shown on the home screen now (AppListLoadCoroutine drops its popup then). */
    boolean getSuppressPopups();
}
