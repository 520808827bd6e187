package app.launcher;

import android.graphics.RectF;

/**
 * The two rects a SectionView draws (ScrollbarView's scrollbar drag moves them in opposite directions, each left
 * edge kept within 0 .. totalWidth - rectWidth); `paused` stops them from following the drag.
 */
public final class SectionBounds {
    public final RectF startRect = new RectF();
    public final RectF endRect = new RectF();
    public float totalWidth;
    public float rectWidth;
    public boolean paused;
}
