/*
 * Maps RecyclerView layout queries onto one axis. Each method switches on orientation and reads
 * width, left and right padding and margins when it is 0, or height, top and bottom otherwise, all
 * through the layoutManager held by the base class. The bounds methods write into the shared
 * tmpRect and read one side of it, so each call overwrites the previous box.
 */
package app.launcher;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class OrientationHelperImpl extends OrientationHelperBase {
    // 0 lays out horizontally, any other value vertically
    public final int orientation;

    /**
     * Space left after subtracting getPaddingLeft() and getPaddingRight() from
     * getWidth() (or the matching vertical members). For example, 1080 - 24 - 24 = 1032.
     */
    @Override
    public final int getTotalSpace() {
        int orient = orientation;
        int size, padding;

        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
            size = layoutManager.getWidth() - layoutManager.getPaddingLeft();
            padding = layoutManager.getPaddingRight();
            break;
        default:
            size = layoutManager.getHeight() - layoutManager.getPaddingTop();
            padding = layoutManager.getPaddingBottom();
            break;
        }

        return size - padding;
    }

    @Override
    public final int getDecoratedStart(View view) {
        int orient = orientation;
        int decorated, start;

        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
        {
            // The cast to RecyclerView.LayoutParams throws ClassCastException if the view holds
            // any other params type; margins are then read through MarginLayoutParams.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // getClass() throws NullPointerException here when layoutManager is null, as the call
            // on the next line would too.
            layoutManager.getClass();
            decorated = layoutManager.getDecoratedLeft(view);
            start = layoutParams.leftMargin;
            break;
        }
        default:
        {
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutManager.getClass();
            decorated = layoutManager.getDecoratedTop(view);
            start = layoutParams.topMargin;
            break;
        }
        }

        // Subtracting the margin moves the start outward past it: a decorated left of 40 with a
        // left margin of 8 gives 32.
        return decorated - start;
    }

    public final int getDecoratedEnd(View view) {
        int orient = orientation;
        int end, decorated;

        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
        {
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutManager.getClass();
            end = layoutParams.bottomMargin;
            decorated = layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin;
            break;
        }
        default:
        {
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutManager.getClass();
            end = layoutParams.rightMargin;
            decorated = layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin;
            break;
        }
        }

        return decorated + end;
    }

    @Override
    public final int getDecoratedMeasurement(View view) {
        int orient = orientation;
        int decorated, end;

        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
        {
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutManager.getClass();
            decorated = layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin;
            end = layoutParams.rightMargin;
            break;
        }
        default:
        {
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutManager.getClass();
            decorated = layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin;
            end = layoutParams.bottomMargin;
            break;
        }
        }

        // The full extent along the axis, with both margins: a decorated width of 200 plus margins
        // of 8 and 8 gives 216.
        return decorated + end;
    }

    @Override
    public final int getTotalSpaceChange() {
        int orient = orientation;
        int change, size;

        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
            change = layoutManager.getWidth();
            size = layoutManager.getPaddingRight();
            break;
        default:
            change = layoutManager.getHeight();
            size = layoutManager.getPaddingBottom();
            break;
        }

        // Only the trailing padding is subtracted, so this is the end of the usable area measured
        // from 0: 1080 - 24 = 1056.
        return change - size;
    }

    @Override
    public final int getDecoratedStartBounds(View view) {
        int orient = orientation;
        int start;

        Rect rect = tmpRect;
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
            // Passing true includes item decoration insets in the box, and transforms on the view
            // are applied; the box is written into tmpRect.
            layoutManager.getTransformedBoundingBox(view, true, rect);
            start = rect.left;
            break;
        default:
            layoutManager.getTransformedBoundingBox(view, true, rect);
            start = rect.top;
            break;
        }

        return start;
    }

    @Override
    public final int getStartAfterPadding() {
        int orient = orientation;
        int start;

        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
            start = layoutManager.getPaddingLeft();
            break;
        default:
            start = layoutManager.getPaddingTop();
            break;
        }

        // The leading padding, which is where usable space begins on the axis.
        return start;
    }

    @Override
    public final int getDecoratedMeasurementInOther(View view) {
        int orient = orientation;
        int decorated, end;

        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
        {
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutManager.getClass();
            decorated = layoutManager.getDecoratedRight(view);
            end = layoutParams.rightMargin;
            break;
        }
        default:
        {
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutManager.getClass();
            decorated = layoutManager.getDecoratedBottom(view);
            end = layoutParams.bottomMargin;
            break;
        }
        }

        // Gives the far edge plus its margin rather than a size: a decorated right of 300 plus a
        // right margin of 8 gives 308.
        return decorated + end;
    }

    @Override
    public final void offsetChildren(int amount) {
        int orient = orientation;

        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
            // Moves every attached child by amount pixels along the axis.
            layoutManager.offsetChildrenHorizontal(amount);
            break;
        default:
            layoutManager.offsetChildrenVertical(amount);
            break;
        }
    }

    @Override
    public final int getEnd() {
        int orient = orientation;
        int end;

        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
            end = layoutManager.getWidth();
            break;
        default:
            end = layoutManager.getHeight();
            break;
        }

        // The raw width or height, with no padding removed, unlike getTotalSpace and
        // getTotalSpaceChange.
        return end;
    }

    @Override
    public final int getDecoratedEndBounds(View view) {
        int orient = orientation;
        int end;

        Rect rect = tmpRect;
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
            layoutManager.getTransformedBoundingBox(view, true, rect);
            // The value is read right after the call because the next bounds call overwrites the
            // same shared rect.
            end = rect.right;
            break;
        default:
            layoutManager.getTransformedBoundingBox(view, true, rect);
            end = rect.bottom;
            break;
        }

        return end;
    }

    @Override
    public final int getMode() {
        int orient = orientation;
        int mode;

        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
            // Returns the MeasureSpec mode (EXACTLY, AT_MOST or UNSPECIFIED) for the chosen axis.
            mode = layoutManager.getWidthMode();
            break;
        default:
            mode = layoutManager.getHeightMode();
            break;
        }

        return mode;
    }

    /**
     * The orientation is fixed here; the layout manager goes to the base class, and every method
     * reads it from there.
     */
    public OrientationHelperImpl(RecyclerView.LayoutManager layoutManager, int i)
    {
        super(layoutManager);
        orientation = i;
    }
}
