package app.launcher;

/**
 * The item being dragged, as a DragListener is told of it; no member is read through this type.
 */
public interface DragItem {
}
