package app.launcher;

/**
 * The shape a notification layer (ShapeLayer) is drawn in, reported as its bounds. No member is
 * read through this type.
 */
public interface ShapeBounds extends RectBounds {
}
