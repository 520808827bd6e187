package app.launcher;

/**
 * Events the ActivityNavigator posts to the home activity through its SingleEventLiveData.
 */
public enum HomeEvent {
    RECREATE_HOME_ACTIVITY
}
