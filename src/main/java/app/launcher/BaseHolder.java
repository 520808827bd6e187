/*
 * Abstract base that adds no members of its own to CursorUtil.
 */
package app.launcher;

public abstract class BaseHolder extends CursorUtil {
}
