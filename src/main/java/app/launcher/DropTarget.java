package app.launcher;

/**
 * Where a dragged item is over, as a DragListener is told of it; no member is read through this type.
 */
public interface DropTarget {
}
