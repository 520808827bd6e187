package app.launcher;

/**
 * Events of the app-update flow published to the home screen.
 */
public enum UpdateEvent {
    NEW_UPDATE_AVAILABLE
}
