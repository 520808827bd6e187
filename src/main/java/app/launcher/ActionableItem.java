package app.launcher;

/**
 * A home list item that reports the bounds its tile is drawn in (ShapeLayer's shape).
 */
public interface ActionableItem {
    RectBounds getBounds();
}
