package app.launcher;

/**
 * A drag listener told when a drag on an ElasticDragDismissFrameLayout reaches the dismiss
 * distance.
 */
public interface ReplyDragListener extends DragStateListener {
    void onDragUpdate();
}
