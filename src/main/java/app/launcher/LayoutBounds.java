/*
 * Reads a rectangle and an optional layout resource id from an XML element's styled attributes,
 * then tests points against that rectangle. An edge whose attribute is absent stays NaN, and
 * containsPoint skips NaN edges, so a missing edge leaves that side open.
 */
package app.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;

public final class LayoutBounds {
    public int layoutId;
    public float left;
    public float top;
    public float right;
    public float bottom;

    public LayoutBounds(Context context, XmlResourceParser parser) {
        // NaN marks an edge that was not given; -1 below does the same for the layout id.
        this.left = Float.NaN;
        this.top = Float.NaN;
        this.right = Float.NaN;
        this.bottom = Float.NaN;
        this.layoutId = -1;

        TypedArray a = context.obtainStyledAttributes(
                Xml.asAttributeSet(parser),
                AttrIds.attrsFive
        );
        int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            // getIndex yields a position within AttrIds.attrsFive, so 0 to 4 follow that array's
            // order, not the field order: 1 is bottom, 2 top, 3 right, 4 left.
            int attr = a.getIndex(i);
            if (attr == 0) {
                this.layoutId = a.getResourceId(attr, this.layoutId);
                String typeName = context.getResources().getResourceTypeName(this.layoutId);
                context.getResources().getResourceName(this.layoutId);
                "layout".equals(typeName);
            } else if (attr == 1) {
                this.bottom = a.getDimension(attr, this.bottom);
            } else if (attr == 2) {
                this.top = a.getDimension(attr, this.top);
            } else if (attr == 3) {
                this.right = a.getDimension(attr, this.right);
            } else if (attr == 4) {
                this.left = a.getDimension(attr, this.left);
            }
        }
        // The TypedArray must be recycled once reading is done; every value has already been
        // copied into a field.
        a.recycle();
    }

    /**
     * Edges are inclusive: with left 10 and right 50, x values 10 and 50 pass and 50.5 fails. Each
     * edge that is set can only reject, and a point that passes them all returns true.
     */
    public final boolean containsPoint(float x, float y) {
        float l = this.left;
        if (!Float.isNaN(l)) {
            if (x < l) return false;
        }
        float t = this.top;
        if (!Float.isNaN(t)) {
            if (y < t) return false;
        }
        float r = this.right;
        if (!Float.isNaN(r)) {
            if (x > r) return false;
        }
        float b = this.bottom;
        if (Float.isNaN(b)) {
            return true;
        }
        return !(y > b);
    }
}
