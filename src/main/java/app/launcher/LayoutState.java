package app.launcher;

/**
 * The home screen's layout state as the registry hands it out; {@link DeviceProfile} is the one
 * implementation, and callers cast to it for the values they read.
 */
public interface LayoutState {
}
