/*
 * An empty abstract subclass of CursorUtil that adds no members of its own.
 */
package app.launcher;

public abstract class BaseShapeNode extends app.launcher.CursorUtil {
}
