package app.launcher;

/**
 * RainStart's companion object. No file reads a member of it yet.
 */
public final class RainStartCompanion {
}
