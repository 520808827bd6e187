/*
 * A mutable holder for an int of flags and an enabled switch; defaultInstance starts at 0 and
 * false.
 */
package app.launcher;

public final class SheetFlags {
    public static final SheetFlags defaultInstance = new SheetFlags(0, false);
    public int value;
    public boolean enabled;

    public SheetFlags(int flags, boolean enabled) {
        this.value = flags;
        this.enabled = enabled;
    }
}
