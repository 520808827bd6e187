package app.launcher;

/**
 * FabIconBinder's companion object; it holds no members.
 */
public final class FabCompanion {
}
