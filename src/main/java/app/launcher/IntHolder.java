/*
 * Immutable holder for a single int value, exposed as a Numbered.
 */
package app.launcher;

public final class IntHolder implements Numbered {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
