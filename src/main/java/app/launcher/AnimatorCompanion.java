package app.launcher;

/**
 * Kotlin companion object of CustomItemAnimator; it has no members.
 */
public final class AnimatorCompanion {
}
