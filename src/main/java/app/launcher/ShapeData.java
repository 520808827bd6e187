/*
 * Holds a shape path: an optional start point, a closed flag and a mutable list of curves.
 */
package app.launcher;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public boolean closed;
    public final ArrayList curves;
    public PointF startPoint;

    public ShapeData(PointF pointF, boolean z, List list) {
        this.startPoint = pointF;
        this.closed = z;
        // The list is copied, so later changes to the caller's list do not reach this shape.
        this.curves = new ArrayList(list);
    }

    public final void moveTo(float f, float f2) {
        // The no-argument constructor leaves the point null, so it is created on first use and
        // updated in place afterwards.
        if (this.startPoint == null) {
            this.startPoint = new PointF();
        }
        this.startPoint.set(f, f2);
    }

    public ShapeData() {
        this.curves = new ArrayList();
    }

    @Override
    public final String toString() {
        return "ShapeData{numCurves=" + this.curves.size() + "closed=" + this.closed + "}";
    }
}
