/*
 * Plain mutable holder of two boolean flags and two int counts, with no logic.
 */
package app.launcher;

public final class LayoutOptions {
    public boolean visible;
    public boolean expanded;
    public int spanCount;
    public int columns;
}
