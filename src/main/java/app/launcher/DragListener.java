package app.launcher;

/**
 * Told of a drag of an item over a drop target, and whether the target accepted it.
 */
public interface DragListener {
    void onDragEvent(DragItem item, DropTarget target, boolean accepted);
}
