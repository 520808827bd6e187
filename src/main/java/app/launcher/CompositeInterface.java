package app.launcher;

/**
 * Adds no members; it only marks a type as a WidgetBase.
 */
public interface CompositeInterface extends WidgetBase {
}
