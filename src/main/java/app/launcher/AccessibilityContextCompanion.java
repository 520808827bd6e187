package app.launcher;

/**
 * Kotlin's companion object of AccessibilityContext (AccessibilityContext.Companion); its
 * constants live on AccessibilityContext itself.
 */
public final class AccessibilityContextCompanion {
}
