/*
 * Receives either a cancellation, or a new checked state together with a byUser flag.
 */
package app.launcher;

public interface ToggleCallback {
    void onCancel();

    void onChanged(boolean checked, boolean byUser);
}
