/*
 * Immutable holder for a single long value.
 */
package app.launcher;

public final class LongWrapper {
    public final long value;

    public LongWrapper(long j) {
        this.value = j;
    }
}
