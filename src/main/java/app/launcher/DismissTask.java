package app.launcher;

import android.content.DialogInterface;

/** A deferred dismiss report (TaskRunnable2 kind 1): tells the listener that the dialog was dismissed. */
public final class DismissTask {
    public final DialogInterface.OnDismissListener listener;
    public final DialogInterface dialog;

    public DismissTask(DialogInterface.OnDismissListener listener, DialogInterface dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }
}
