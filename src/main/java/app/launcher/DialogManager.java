package app.launcher;

/**
 * The dialog manager as the registry hands it out; callers cast it to
 * {@link dralalio.launcher.dialog.DialogManagerImpl}, which does the work.
 */
public interface DialogManager {
}
