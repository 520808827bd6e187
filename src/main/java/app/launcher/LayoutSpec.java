/*
 * An immutable record pairing a RecyclerView view holder with four int values: flags, width,
 * height and depth, all set once in the constructor.
 */
package app.launcher;

public final class LayoutSpec {
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder owner;
    public final int flags;
    public final int width;
    public final int height;
    public final int depth;

    public LayoutSpec(androidx.recyclerview.widget.RecyclerView.ViewHolder owner,
                      int flags, int width, int height, int depth) {
        this.owner = owner;
        this.flags = flags;
        this.width = width;
        this.height = height;
        this.depth = depth;
    }
}
