/*
 * Stand-in for LoopingLayoutManager of the "loopinglayout" library (com.bekawestberg.loopinglayout),
 * which no registry here serves. Written from what the first commit's callers need, not from the
 * library: a RecyclerView.LayoutManager that lays its items out in a loop along its orientation,
 * so that past the last item the first one follows and before the first the last one comes, and
 * scrolling never reaches an end. With few items one position can be on screen more than once.
 * Members beyond RecyclerView.LayoutManager's: orientation, getLayoutWidth(), getLayoutHeight(), and what the
 * library's LayoutRequest (app.launcher.LayoutRequest) reads: the direction conversions, the indices at both ends
 * and the item at one end. scrollToPosition goes through a LayoutRequest, as in the library.
 */
package com.bekawestberg.loopinglayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.LayoutRequest;
import app.launcher.LoopingLayoutAnchor;

public class LoopingLayoutManager extends RecyclerView.LayoutManager {
    // RecyclerView.HORIZONTAL (0) or RecyclerView.VERTICAL (1)
    public int orientation;

    // The adapter position and offset from the start bound of the first child at the last layout.
    private int anchorPosition;
    private int anchorOffset;

    // Set by scrollToPosition: where the next layout starts.
    private LayoutRequest layoutRequest;

    /** The constructor RecyclerView calls for an app:layoutManager named in a layout. */
    public LoopingLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.orientation = getProperties(context, attrs, defStyleAttr, defStyleRes).orientation;
    }

    /** Width inside the padding. */
    public int getLayoutWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /** Height inside the padding. */
    public int getLayoutHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            anchorPosition = 0;
            anchorOffset = 0;
            return;
        }
        if (getChildCount() > 0) {
            View first = getChildAt(0);
            anchorPosition = getPosition(first);
            anchorOffset = startOf(first) - startBound();
        }
        if (layoutRequest != null) {
            try {
                layoutRequest.initialize(this, state);
                anchorPosition = layoutRequest.getPosition();
                anchorOffset = -layoutRequest.size;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            layoutRequest = null;
        }
        if (anchorPosition < 0 || anchorPosition >= count) {
            anchorPosition = 0;
            anchorOffset = 0;
        }
        detachAndScrapAttachedViews(recycler);
        layoutItem(recycler, anchorPosition, startBound() + anchorOffset, false);
        fill(recycler, count, 0);
        recycleOutside(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    // The whole delta is always consumed: the loop has no end to stop at.
    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (delta == 0 || count == 0 || getChildCount() == 0) {
            return 0;
        }
        fill(recycler, count, delta);
        if (orientation == RecyclerView.HORIZONTAL) {
            offsetChildrenHorizontal(-delta);
        } else {
            offsetChildrenVertical(-delta);
        }
        recycleOutside(recycler);
        return delta;
    }

    /**
     * Adds items after the last child and before the first until the bounds, moved by the coming
     * scroll delta, are covered; the position after count - 1 is 0 and the one before 0 is
     * count - 1. Stops on a side once a whole round of items has added no length there.
     */
    private void fill(RecyclerView.Recycler recycler, int count, int delta) {
        View last = getChildAt(getChildCount() - 1);
        int position = getPosition(last);
        int end = endOf(last);
        int emptyRun = 0;
        while (end - delta < endBound() && emptyRun < count) {
            position = (position + 1) % count;
            int newEnd = endOf(layoutItem(recycler, position, end, false));
            emptyRun = newEnd == end ? emptyRun + 1 : 0;
            end = newEnd;
        }
        View first = getChildAt(0);
        position = getPosition(first);
        int start = startOf(first);
        emptyRun = 0;
        while (start - delta > startBound() && emptyRun < count) {
            position = (position - 1 + count) % count;
            int newStart = startOf(layoutItem(recycler, position, start, true));
            emptyRun = newStart == start ? emptyRun + 1 : 0;
            start = newStart;
        }
    }

    /** Lays the item out starting at edge, or ending at edge when before (then as first child). */
    private View layoutItem(RecyclerView.Recycler recycler, int position, int edge, boolean before) {
        View view = recycler.getViewForPosition(position);
        if (before) {
            addView(view, 0);
        } else {
            addView(view);
        }
        measureChildWithMargins(view, 0, 0);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int width = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
        int height = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
        if (orientation == RecyclerView.HORIZONTAL) {
            int left = before ? edge - width : edge;
            layoutDecoratedWithMargins(view, left, getPaddingTop(), left + width, getPaddingTop() + height);
        } else {
            int top = before ? edge - height : edge;
            layoutDecoratedWithMargins(view, getPaddingLeft(), top, getPaddingLeft() + width, top + height);
        }
        return view;
    }

    /** Removes the children that lie wholly outside the bounds. */
    private void recycleOutside(RecyclerView.Recycler recycler) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (endOf(child) <= startBound() || startOf(child) >= endBound()) {
                removeAndRecycleView(child, recycler);
            }
        }
    }

    private int startBound() {
        return orientation == RecyclerView.HORIZONTAL ? getPaddingLeft() : getPaddingTop();
    }

    private int endBound() {
        return orientation == RecyclerView.HORIZONTAL ? getWidth() - getPaddingRight() : getHeight() - getPaddingBottom();
    }

    private int startOf(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return orientation == RecyclerView.HORIZONTAL
                ? getDecoratedLeft(view) - params.leftMargin
                : getDecoratedTop(view) - params.topMargin;
    }

    private int endOf(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return orientation == RecyclerView.HORIZONTAL
                ? getDecoratedRight(view) + params.rightMargin
                : getDecoratedBottom(view) + params.bottomMargin;
    }

    /** The next layout puts the item at position at the start bound. */
    @Override
    public void scrollToPosition(int position) {
        layoutRequest = new LayoutRequest(position, 0, null, 0);
        requestLayout();
    }

    /**
     * A direction in adapter terms (-1 towards lower positions, 1 towards higher) as a movement on screen (-1 towards
     * the top/left, 1 towards the bottom/right). Here higher positions always follow towards the bottom/right (no
     * reversed layout), so the two are the same.
     */
    public int convertAdapterDirToMovementDir(int adapterDir) {
        return adapterDir;
    }

    /** The inverse of convertAdapterDirToMovementDir. */
    public int convertMovementDirToAdapterDir(int movementDir) {
        return movementDir;
    }

    /** Adapter position of the child nearest the top/left (children are kept in order along the layout). */
    public int getTopLeftIndex() {
        return getChildCount() == 0 ? 0 : getPosition(getChildAt(0));
    }

    /** Adapter position of the child nearest the bottom/right. */
    public int getBottomRightIndex() {
        return getChildCount() == 0 ? 0 : getPosition(getChildAt(getChildCount() - 1));
    }

    /**
     * The child at the end the movement direction names (-1: top/left, else bottom/right) as an anchor measured on
     * that side, so its available space is how much of it lies past that bound.
     */
    public LoopingLayoutAnchor getInitialItem(int movementDir) {
        boolean topLeft = movementDir == -1;
        View view = getChildAt(topLeft ? 0 : getChildCount() - 1);
        int side = orientation == RecyclerView.HORIZONTAL ? (topLeft ? 2 : 1) : (topLeft ? 0 : 3);
        return new LoopingLayoutAnchor(this, view, side);
    }
}
