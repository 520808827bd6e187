package app.launcher;

/**
 * The bounds a home list item reports for its tile (ActionableItem.getBounds); ShapeLayer's
 * ShapeBounds is one. No member is read through this type.
 */
public interface RectBounds {
}
