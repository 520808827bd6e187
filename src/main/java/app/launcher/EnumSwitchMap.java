package app.launcher;

/**
 * Declares no members and has no instances of its own.
 */
public abstract class EnumSwitchMap {
}
