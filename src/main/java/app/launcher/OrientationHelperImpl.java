package app.launcher;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each method switches on orientation; case 0 and default read different layoutManager members, so
 * any value other than 0 takes the default branch.
 */
public final class OrientationHelperImpl extends OrientationHelperBase {
    // 0 lays out horizontally, any other value vertically
    public final int orientation;

    /**
     * Space left after subtracting X3rECvIGhnHBVCBP9ktblh3() and FSXzlERZfjngy5QIEn0eio2O() from
     * qzAJ3xNSJXyrqaWS8 (or the matching vertical members). For example, 1080 - 24 - 24 = 1032.
     */
    @Override
    public final int getTotalSpace() {
        int orient = orientation;
        int size, padding;

        androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
            size = layoutManager.qzAJ3xNSJXyrqaWS8 - layoutManager.X3rECvIGhnHBVCBP9ktblh3();
            padding = layoutManager.FSXzlERZfjngy5QIEn0eio2O();
            break;
        default:
            size = layoutManager.PZJOZ6ZlsqEBMvhpq8rq - layoutManager.ZKFEcBo2OwJe58XG6GuzPv();
            padding = layoutManager.smSqEakd3Xdht2NZSduKjJrkrbN();
            break;
        }

        return size - padding;
    }

    @Override
    public final int getDecoratedStart(View view) {
        int orient = orientation;
        int decorated, start;

        androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
        {
            ViewGroup.MarginLayoutParams layoutParams = (androidx.recyclerview.widget.ttHNki6ruzY43kaOod) view.getLayoutParams();
            // getClass() throws NullPointerException here when layoutManager is null. The static
            // call on the next line would not throw on its own.
            layoutManager.getClass();
            decorated = androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu.UYhIQhuq3kT4Lkj(view);
            start = layoutParams.leftMargin;
            break;
        }
        default:
        {
            ViewGroup.MarginLayoutParams layoutParams = (androidx.recyclerview.widget.ttHNki6ruzY43kaOod) view.getLayoutParams();
            layoutManager.getClass();
            decorated = androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu.gpjLeEWL9MOq2YMliWb9hZCMZp(view);
            start = layoutParams.topMargin;
            break;
        }
        }

        // Subtracting the start margin moves the start outward past the margin. For example,
        // decorated 100 and margin 8 give 92.
        return decorated - start;
    }

    public final int getDecoratedEnd(View view) {
        int orient = orientation;
        int end, decorated;

        androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
        {
            ViewGroup.MarginLayoutParams layoutParams = (androidx.recyclerview.widget.ttHNki6ruzY43kaOod) view.getLayoutParams();
            layoutManager.getClass();
            end = layoutParams.bottomMargin;
            decorated = androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu.nC3SQwmTfX953Pw09yHKfRX5u(view) + layoutParams.topMargin;
            break;
        }
        default:
        {
            ViewGroup.MarginLayoutParams layoutParams = (androidx.recyclerview.widget.ttHNki6ruzY43kaOod) view.getLayoutParams();
            layoutManager.getClass();
            end = layoutParams.rightMargin;
            decorated = androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu.RCTnTCTHtD30t(view) + layoutParams.leftMargin;
            break;
        }
        }

        // The stored margin is added after the other margin, so both sit outside the decorated
        // value. For example, 200 + 6 + 4 = 210.
        return decorated + end;
    }

    /**
     * Size along the axis including both margins. For example, 300 + 8 + 8 = 316.
     */
    @Override
    public final int getDecoratedMeasurement(View view) {
        int orient = orientation;
        int decorated, end;

        androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
        {
            ViewGroup.MarginLayoutParams layoutParams = (androidx.recyclerview.widget.ttHNki6ruzY43kaOod) view.getLayoutParams();
            layoutManager.getClass();
            decorated = androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu.RCTnTCTHtD30t(view) + layoutParams.leftMargin;
            end = layoutParams.rightMargin;
            break;
        }
        default:
        {
            ViewGroup.MarginLayoutParams layoutParams = (androidx.recyclerview.widget.ttHNki6ruzY43kaOod) view.getLayoutParams();
            layoutManager.getClass();
            decorated = androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu.nC3SQwmTfX953Pw09yHKfRX5u(view) + layoutParams.topMargin;
            end = layoutParams.bottomMargin;
            break;
        }
        }

        return decorated + end;
    }

    @Override
    public final int getTotalSpaceChange() {
        int orient = orientation;
        int change, size;

        androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
            change = layoutManager.qzAJ3xNSJXyrqaWS8;
            size = layoutManager.FSXzlERZfjngy5QIEn0eio2O();
            break;
        default:
            change = layoutManager.PZJOZ6ZlsqEBMvhpq8rq;
            size = layoutManager.smSqEakd3Xdht2NZSduKjJrkrbN();
            break;
        }

        return change - size;
    }

    @Override
    public final int getDecoratedStartBounds(View view) {
        int orient = orientation;
        int start;

        // tmpRect is one shared Rect that is refilled by every bounds call. Its contents hold only
        // until the next call.
        Rect rect = tmpRect;
        androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
            layoutManager.CTQ8H9fxM96In0trM(view, rect);
            start = rect.left;
            break;
        default:
            layoutManager.CTQ8H9fxM96In0trM(view, rect);
            start = rect.top;
            break;
        }

        return start;
    }

    @Override
    public final int getStartAfterPadding() {
        int orient = orientation;
        int start;

        androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
            start = layoutManager.X3rECvIGhnHBVCBP9ktblh3();
            break;
        default:
            start = layoutManager.ZKFEcBo2OwJe58XG6GuzPv();
            break;
        }

        return start;
    }

    @Override
    public final int getDecoratedMeasurementInOther(View view) {
        // Uses the view's size on the axis that orientation does not select, plus one margin on
        // that axis.
        int orient = orientation;
        int decorated, end;

        androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
        {
            ViewGroup.MarginLayoutParams layoutParams = (androidx.recyclerview.widget.ttHNki6ruzY43kaOod) view.getLayoutParams();
            layoutManager.getClass();
            decorated = androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu.NuXZlggvb20(view);
            end = layoutParams.rightMargin;
            break;
        }
        default:
        {
            ViewGroup.MarginLayoutParams layoutParams = (androidx.recyclerview.widget.ttHNki6ruzY43kaOod) view.getLayoutParams();
            layoutManager.getClass();
            decorated = androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu.ibhyVw2RJccEdyFE(view);
            end = layoutParams.bottomMargin;
            break;
        }
        }

        return decorated + end;
    }

    @Override
    public final void offsetChildren(int amount) {
        int orient = orientation;

        androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
            layoutManager.AN8oQz4YwioKmhaPmil7wX7i(amount);
            break;
        default:
            layoutManager.vPxj2Dap3s(amount);
            break;
        }
    }

    @Override
    public final int getEnd() {
        int orient = orientation;
        int end;

        androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
            end = layoutManager.qzAJ3xNSJXyrqaWS8;
            break;
        default:
            end = layoutManager.PZJOZ6ZlsqEBMvhpq8rq;
            break;
        }

        return end;
    }

    @Override
    public final int getDecoratedEndBounds(View view) {
        int orient = orientation;
        int end;

        Rect rect = tmpRect;
        // Same shared tmpRect as getDecoratedStartBounds. The right or bottom edge is read
        // straight after the fill.
        androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
            layoutManager.CTQ8H9fxM96In0trM(view, rect);
            end = rect.right;
            break;
        default:
            layoutManager.CTQ8H9fxM96In0trM(view, rect);
            end = rect.bottom;
            break;
        }

        return end;
    }

    @Override
    public final int getMode() {
        int orient = orientation;
        int mode;

        androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu layoutManager = this.layoutManager;
        switch (orient)
        {
        case 0:
            mode = layoutManager.mfDX58L5w4DraKMLOBFt7a;
            break;
        default:
            mode = layoutManager.FlnQ5T9aMXNhwOcQXvIHzSBDg2mp8;
            break;
        }

        return mode;
    }

    /**
     * i becomes the final orientation and cannot change afterwards. layoutManager is handed to the
     * base class.
     */
    public OrientationHelperImpl(androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu layoutManager, int i)
    {
        super(layoutManager);
        orientation = i;
    }
}
