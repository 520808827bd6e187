package app.launcher;

/**
 * Told which row of a dialog the user chose.
 */
public interface DialogItemListener {
    void onItemChosen(DialogItem item);
}
