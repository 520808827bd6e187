package app.launcher;

/**
 * Adds nothing to CursorUtil.
 */
public abstract class AbstractPlaceholder extends CursorUtil {
}
