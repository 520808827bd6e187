/*
 * Linear layout manager for a host's view that lays out one full viewport of extra content beyond
 * each side of the visible area. It sends smooth scrolls through a custom scroller.
 */
package app.launcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewportLayoutManager extends LinearLayoutManager {
    public final ViewportHost host;
    public final int measureAxis;

    public ViewportLayoutManager(ViewportHost host, int orientation, int measureAxis) {
        super(host.view.getContext(), orientation, false);
        this.host = host;
        this.measureAxis = measureAxis;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State scrollState, int position) {
        ViewportSmoothScroller scroller = new ViewportSmoothScroller(this, recyclerView.getContext(), 1);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public final void calculateExtraLayoutSpace(RecyclerView.State scrollState, int[] extraSpace) {
        // Axis 0 uses the host width and any other value uses the height. With a 1080-pixel-wide
        // host and axis 0, 1080 pixels are laid out past each edge.
        if (measureAxis == 0) {
            extraSpace[0] = host.view.getWidth();
            extraSpace[1] = host.view.getWidth();
        } else {
            extraSpace[0] = host.view.getHeight();
            extraSpace[1] = host.view.getHeight();
        }
    }
}
