package app.launcher;

import kotlin.jvm.functions.Function3;

/**
 * A dialog button's suspend callback: invoked with the dialog's sheet (a SimpleDialogSheet), the
 * clicked view and the continuation.
 */
public interface DialogCallback extends Function3<Object, Object, Object, Object> {
    /**
     * A tap on an options sheet's row for an item (WallpaperPreviewTask kinds 0 and 1: an app or a shortcut row): the
     * callback runs with the row's request, the item as its source and the tapped view.
     */
    default Object handleClick(ActionRequest request, Object item, android.view.View view) {
        return invoke(request, item, view);
    }
}
