package app.launcher;

/**
 * Registry type held by ComponentContext; no file reads a member of it.
 */
public final class PermissionHelper {
}
