package app.launcher;

/**
 * The page request a notification row is built with (PagingPresenter): the offset of the item in the popup's list,
 * the highlighted index, the boundary and flags. PathContentFactory passes it to the row it creates.
 */
public final class RenderOptions {
    public final int offset;
    public final int highlightedIndex;
    public final int boundary;
    public final int flags;

    public RenderOptions(int offset, int highlightedIndex, int boundary, int flags) {
        this.offset = offset;
        this.highlightedIndex = highlightedIndex;
        this.boundary = boundary;
        this.flags = flags;
    }

    /** Whether the request carries any flags (PagingPresenter keeps loading while one does). */
    public final boolean getOptions() {
        return this.flags != 0;
    }
}
