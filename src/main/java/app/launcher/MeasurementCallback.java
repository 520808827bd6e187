package app.launcher;

/**
 * The type the haptic feedback manager is registered and passed around under; holders cast it to
 * {@link HapticFeedbackManager} to use it.
 */
public interface MeasurementCallback {
}
