package app.launcher;

/**
 * How a dialog sheet is shown: whether it opens expanded and may be dragged down to dismiss.
 */
public final class SheetParams {
    public final boolean expanded;
    public final boolean draggable;

    public SheetParams(boolean expanded, boolean draggable) {
        this.expanded = expanded;
        this.draggable = draggable;
    }
}
