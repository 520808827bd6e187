/*
 * Wraps a laid-out view as the reference point a LoopingLayoutManager uses to place the next view
 * in one of four directions. getAvailableSpace reports how far the view's decorated edge lies past
 * the padded bounds on that side, clamped at zero. getStartEdge picks that edge, and layoutRect
 * builds the neighbour's rectangle flush against it, sized by the argument anchor's getViewSize.
 */
package app.launcher;

import android.graphics.Rect;
import android.view.View;

import com.bekawestberg.loopinglayout.library.LoopingLayoutManager;

public final class LoopingLayoutAnchor extends LayoutAnchorBase {
    public final LoopingLayoutManager layoutManager;
    // 0: next view is placed above, 1: to the right, 2: to the left, otherwise below
    public final int direction;

    public LoopingLayoutAnchor(LoopingLayoutManager layoutManager, View view, int direction) {
        super(view);
        this.direction = direction;
        this.layoutManager = layoutManager;
    }

    /**
     * Distance the view reaches beyond the padded edge in its direction, never negative. Example
     * for direction 0: paddingTop 10 and decorated top -30 give 40; a top of 25 gives -15,
     * returned as 0.
     */
    public final int getAvailableSpace() {
        switch (this.direction) {
            case 0: {
                LoopingLayoutManager manager = this.layoutManager;
                View item = this.view;
                // Above: padding minus top, so a view sticking up past the padding gives a
                // positive value.
                int space = manager.getPaddingTop() - manager.getDecoratedTop(item);
                if(space < 0) {
                    return 0;
                }
                else {
                    return space;
                }
            }
            case 1: {
                LoopingLayoutManager manager = this.layoutManager;
                View item = this.view;
                // The right side measures from the view's edge to the manager's width minus its
                // right padding, so the order of subtraction is reversed against the above and
                // left cases.
                int space = manager.getDecoratedRight(item)
                        - (manager.getWidth() - manager.getPaddingRight());
                if(space < 0) {
                    return 0;
                }
                else {
                    return space;
                }
            }
            case 2: {
                LoopingLayoutManager manager = this.layoutManager;
                View item = this.view;
                // Left: same form as the above case, on the horizontal axis.
                int space = manager.getPaddingLeft() - manager.getDecoratedLeft(item);
                if(space < 0) {
                    return 0;
                }
                else {
                    return space;
                }
            }
            default: {
                LoopingLayoutManager manager = this.layoutManager;
                View item = this.view;
                // Below: how far the decorated bottom extends past the height minus bottom
                // padding.
                int space = manager.getDecoratedBottom(item)
                        - (manager.getHeight() - manager.getPaddingBottom());
                if(space < 0) {
                    return 0;
                }
                else {
                    return space;
                }
            }
        }
    }

    /**
     * Edge facing the direction of travel: top for 0, right for 1, left for 2, bottom for any
     * other value.
     */
    public final int getStartEdge() {
        switch (this.direction) {
            case 0: {
                return this.layoutManager.getDecoratedTop(this.view);
            }
            case 1: {
                return this.layoutManager.getDecoratedRight(this.view);
            }
            case 2: {
                return this.layoutManager.getDecoratedLeft(this.view);
            }
            default: {
                return this.layoutManager.getDecoratedBottom(this.view);
            }
        }
    }

    /**
     * Size along the travel axis, including item decorations: width for 1 and 2, height for 0 and
     * every other value.
     */
    public final int getViewSize() {
        switch (this.direction) {
            case 0: {
                return this.layoutManager.getDecoratedMeasuredHeight(this.view);
            }
            case 1: {
                return this.layoutManager.getDecoratedMeasuredWidth(this.view);
            }
            case 2: {
                return this.layoutManager.getDecoratedMeasuredWidth(this.view);
            }
            default: {
                return this.layoutManager.getDecoratedMeasuredHeight(this.view);
            }
        }
    }

    /**
     * Writes only the two outRect fields on the travel axis; the other two keep what the caller
     * set. Example, direction 0: start edge 100 and size 40 give bottom 100, top 60.
     */
    public final Rect layoutRect(LoopingLayoutAnchor anchor, Rect outRect) {
        switch (this.direction) {
            case 0: {
                outRect.bottom = this.getStartEdge();
                // Uses the argument anchor's size, which follows that anchor's own direction, not
                // this one.
                outRect.top = outRect.bottom - anchor.getViewSize();
                return outRect;
            }
            case 1: {
                outRect.left = this.getStartEdge();
                outRect.right = outRect.left + anchor.getViewSize();
                return outRect;
            }
            case 2: {
                outRect.right = this.getStartEdge();
                outRect.left = outRect.right - anchor.getViewSize();
                return outRect;
            }
            default: {
                outRect.top = this.getStartEdge();
                outRect.bottom = outRect.top + anchor.getViewSize();
                return outRect;
            }
        }
    }
}
