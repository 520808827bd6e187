package app.launcher;

/**
 * The home screen's state as HomeStateListener receives it; no member is used yet.
 */
public interface HomeState {
}
