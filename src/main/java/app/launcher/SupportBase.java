package app.launcher;

/**
 * Adds no members. Subclasses get all their behaviour from CursorUtil.
 */
public abstract class SupportBase extends CursorUtil {
}
