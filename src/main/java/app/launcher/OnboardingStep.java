package app.launcher;

/**
 * The step half of an OnboardingEntry; no member is called through this type.
 */
public interface OnboardingStep {
}
