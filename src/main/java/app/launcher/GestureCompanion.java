package app.launcher;

/**
 * Kotlin companion object of StatusBarGestureListener; it has no members.
 */
public final class GestureCompanion {
}
