package app.launcher;

/** Told when the scrollbar starts or stops being dragged (GridCallback's `listener`). */
public interface ScrollbarActiveListener {
    void onActiveChanged(GridCallback scrollbar, boolean active);
}
