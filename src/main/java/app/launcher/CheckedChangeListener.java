/*
 * Callback reporting a new checked state for a WorkGenerationalId.
 */
package app.launcher;

public interface CheckedChangeListener {
    void onCheckedChanged(WorkGenerationalId workGenerationalId, boolean checked);
}
