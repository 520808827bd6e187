package app.launcher;

/**
 * {@link HapticFeedbackManager}'s companion object. No caller uses a member of it yet.
 */
public final class HapticFeedbackManagerCompanion {
}
