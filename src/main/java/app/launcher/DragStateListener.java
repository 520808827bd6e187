package app.launcher;

/**
 * A listener registered on an ElasticDragDismissFrameLayout (ActionPopup is one); the layout only
 * holds them and hands a dismiss to those that are ReplyDragListeners.
 */
public interface DragStateListener {
}
