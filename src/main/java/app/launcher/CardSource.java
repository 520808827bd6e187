package app.launcher;

/**
 * Registry type OnboardingManager is built with (where its tip cards are shown); no member is
 * called through this type.
 */
public interface CardSource {
}
