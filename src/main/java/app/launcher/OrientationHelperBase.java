package app.launcher;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Measures views and the layout manager along one axis, so layout code can run the same for
 * horizontal and vertical lists. tmpRect is shared scratch space for the bounds calls.
 */
public abstract class OrientationHelperBase {
    public final RecyclerView.LayoutManager layoutManager;
    public final Rect tmpRect = new Rect();

    public OrientationHelperBase(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract int getTotalSpace();

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getTotalSpaceChange();

    public abstract int getDecoratedStartBounds(View view);

    public abstract int getStartAfterPadding();

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract void offsetChildren(int amount);

    public abstract int getEnd();

    public abstract int getDecoratedEndBounds(View view);

    public abstract int getMode();
}
