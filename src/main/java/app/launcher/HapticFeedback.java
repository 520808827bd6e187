package app.launcher;

/**
 * Registry type of the haptic feedback service (callers cast it to HapticFeedbackManager, the class doing the work).
 */
public interface HapticFeedback {
}
