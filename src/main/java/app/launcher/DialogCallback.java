package app.launcher;

import kotlin.jvm.functions.Function3;

/**
 * A dialog button's suspend callback: invoked with the dialog's sheet (a SimpleDialogSheet), the
 * clicked view and the continuation.
 */
public interface DialogCallback extends Function3<Object, Object, Object, Object> {
}
