package app.launcher;

/**
 * A view that follows the scrollbar's drag (GridCallback's `dragListeners`; ScrollbarView.onTouchEvent slides its
 * section view's rects by the drag distance).
 */
public final class ScrollbarDragListener {
    public final SectionView sectionView;

    public ScrollbarDragListener(SectionView sectionView) {
        this.sectionView = sectionView;
    }
}
