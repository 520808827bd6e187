/*
 * Immutable wrapper that holds one int target, set at construction.
 */
package app.launcher;

public final class TargetHolder {
    public final int target;

    public TargetHolder(int target) {
        this.target = target;
    }
}
