package app.launcher;

/**
 * ButtonDefaultBackground's companion object; it holds no members.
 */
public final class ButtonCompanion {
}
