package app.launcher;

/**
 * The home grid's measures (a registry singleton), which HomeRecyclerController hands its
 * scrollbar controller: the memory manager, the list's width and height in pixels, the number of
 * columns and the spacing between them.
 */
public final class GridConfig {
    public final MemoryManager memoryManager;
    public final int widthPx;
    public final int heightPx;
    public final int columns;
    public final int spacing;

    public GridConfig(MemoryManager memoryManager, int widthPx, int heightPx, int columns, int spacing) {
        this.memoryManager = memoryManager;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.columns = columns;
        this.spacing = spacing;
    }
}
