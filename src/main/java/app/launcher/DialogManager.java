package app.launcher;

/**
 * The dialog manager as the registry hands it out; callers cast it to
 * {@link dralalio.launcher.dialog.DialogManagerImpl}, which does the work.
 */
public interface DialogManager {

    /** Cancels what the manager shows: dismisses the current dialog (an item popup's state with it). */
    default void cancel() {
        DialogController.dismissDialog(this, null, false, null, 5);
    }
}
