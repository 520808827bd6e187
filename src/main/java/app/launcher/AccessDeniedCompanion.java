package app.launcher;

/**
 * AccessDeniedActivity's companion object; it holds no members.
 */
public final class AccessDeniedCompanion {
}
