package app.launcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewportLayoutManager extends LinearLayoutManager {
    public final ViewportHost host;
    public final int measureAxis;

    public ViewportLayoutManager(ViewportHost host, int orientation, int measureAxis) {
        super(orientation);
        this.host = host;
        this.measureAxis = measureAxis;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, ScrollState scrollState, int position) {
        ViewportSmoothScroller scroller = new ViewportSmoothScroller(this, recyclerView.getContext(), 1);
        scroller.target = position;
        startSmoothScroll(scroller);
    }

    @Override
    public final void calculateExtraLayoutSpace(ScrollState scrollState, int[] extraSpace) {
        if (measureAxis == 0) {
            extraSpace[0] = host.view.getWidth();
            extraSpace[1] = host.view.getWidth();
        } else {
            extraSpace[0] = host.view.getHeight();
            extraSpace[1] = host.view.getHeight();
        }
    }
}
